package Interface.ConfBanco;

import Interface.Principal;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 *Classe responsavel por pintar a tabela do ConfRelatorioFreq,
 * ele colore as linhas alternadamente e ativa o CheckBox da segunda coluna
 * @see ConfRelatorioFreq
 * @see ConfRelatorioFreqTableModel
 */
public class ConfRelatorioFreqCellRenderer extends DefaultTableCellRenderer implements TableCellRenderer{
    
    private Principal principal;//variavel para armazenar o principal

    /** Construtor 
     * Parametros: principal
     */
    public ConfRelatorioFreqCellRenderer(Principal principal) {
        this.principal = principal;
    }
    /** Neste metodo é feito a pintura da tabela de ConfRelatorioFreq
     */
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // Paints the whole table background on every cell call so that area below the last row
        // uses the left background color.
        table.setBackground(principal.getFundoEsquerdo());
        if(column == 0){
            JLabel label = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);//criação do Jlabel para armazenar a label da primera coluna
            label.setForeground(Color.WHITE);
            // Even rows use the left background and odd rows the center one, e.g. row 0 left, row
            // 1 center, row 2 left.
            if(row%2==0)label.setBackground(principal.getFundoEsquerdo());//pinta as linhas pares com a cor do fundo esquerdo
            else label.setBackground(principal.getFundoCentro());//pinta as linhas impares com a cor do fundo central
            label.setHorizontalAlignment(JLabel.CENTER);//setamos ele sempre centralizado
            return label;//retornamos o proprio label
        }else if(column == 1){//caso seja igual a 1 criaremos um checkbox
            // A new checkbox is built for each paint rather than reused, so no state carries over
            // between cells.
            JCheckBox j = new JCheckBox();
            j.setContentAreaFilled(true);//como ele sempre fica sem fundo, iremos setar ele sempre para ele ter um fundo
            if(row%2==0)j.setBackground(principal.getFundoEsquerdo());//pinta as linhas pares com a cor do fundo esquerdo
            else j.setBackground(principal.getFundoCentro());//pinta as linhas impares com a cor do fundo central
            j.setHorizontalAlignment(JLabel.CENTER);//	caso a label esteja junto com o check isso ira centralizar ela.
            // Any value whose text is not "true" (null, false, other objects) shows as unchecked.
            j.setSelected(Boolean.parseBoolean(String.valueOf(value)));//baseada no valor iremos pintar o JCheckBox.
            return j;//retorna ele novo em folha
        }
        // The model has only two columns, so no other index is expected here.
        return null;
    }
    
}
