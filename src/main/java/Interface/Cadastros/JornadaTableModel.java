/*
 * Supplies a Swing table with one row per work-schedule record and eight columns: the start date,
 * then the expediente name assigned to each weekday from Sunday to Saturday. carregaInformacoes
 * must hand in the three lists before the table asks for rows, since getRowCount reads the
 * schedule list directly. Each getValueAt call resolves the row's parameter and weekday codes
 * against the other two lists. It then builds an HTML tooltip describing the whole schedule,
 * registers it with the shared renderer for that row, and returns the one cell value asked for.
 */
package Interface.Cadastros;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

public class JornadaTableModel extends AbstractTableModel {

    /**
     * Row source, with each element cast to Modelo.Jornada; it stays null until carregaInformacoes
     * runs, so a row query before then throws NullPointerException.
     */
    private ArrayList listaJornadas;
    /**
     * Lookup list for weekday codes: an entry matches a day when its getCdExpediente equals the
     * code stored for that day.
     */
    private ArrayList listaExpedientes;
    private ArrayList listaParametros;
    /**
     * Two-digit-year pattern used only for column 0; the tooltip formats the same date with a
     * four-digit year.
     */
    private Format formatador = new SimpleDateFormat("dd/MM/yy");
    /**
     * Receives one tooltip per row index, written as a side effect of reading cell values.
     */
    private CadastroFuncionario.JornadaCellRenderer cellRenderer;

    public JornadaTableModel(CadastroFuncionario.JornadaCellRenderer cellRenderer) {
        this.cellRenderer = cellRenderer;
    }

    /**
     * Stores the given references as they are, so later changes to these lists are seen by the
     * model.
     */
    public void carregaInformacoes(ArrayList listaJornadas, ArrayList listaExpedientes, ArrayList listaParametros) {
        this.listaJornadas = listaJornadas;
        this.listaExpedientes = listaExpedientes;
        this.listaParametros = listaParametros;
    }

    public int getRowCount() {
        return listaJornadas.size();
    }

    public int getColumnCount() {
        // Fixed at eight to match getColumnName: column 0 is the start date and columns 1 to 7 are
        // Sunday through Saturday.
        return 8;
    }

    public Object getValueAt(int rowIndex, int columnIndex) {

        Modelo.Jornada jornada = (Modelo.Jornada) listaJornadas.get(rowIndex);

        String tooltip = "<html><body>";

        // Tooltip defaults for days whose code matches no expediente; the cells themselves get
        // null in that case.
        String dom = "Sem Expediente";
        String seg = "Sem Expediente";
        String ter = "Sem Expediente";
        String qua = "Sem Expediente";
        String qui = "Sem Expediente";
        String sex = "Sem Expediente";
        String sab = "Sem Expediente";
        // Also the result when the DSR value is outside 0 to 7, because the switch below has no
        // default branch.
        String diaDsr = "Domingo";

        //Preenche o nome do parâmetro
        String parametro = "";

        // Linear scan without a break, so if several parameters share the code the last one in the
        // list wins; no match leaves the name empty.
        for (int i = 0; i < listaParametros.size(); i++) {
            Modelo.Parametro p = (Modelo.Parametro) listaParametros.get(i);
            if (p.getCdParametro() == jornada.getCdParametro()) {
                parametro = p.getNome();
            }
        }


        // One pass fills all seven days; a later entry with a duplicate code overrides an earlier
        // match.
        for (int i = 0; i < listaExpedientes.size(); i++) {
            Modelo.Expediente e = (Modelo.Expediente) listaExpedientes.get(i);
            if (e.getCdExpediente() == jornada.getDom()) {
                dom = e.getNome();
            }
            if (e.getCdExpediente() == jornada.getSeg()) {
                seg = e.getNome();
            }
            if (e.getCdExpediente() == jornada.getTer()) {
                ter = e.getNome();
            }
            if (e.getCdExpediente() == jornada.getQua()) {
                qua = e.getNome();
            }
            if (e.getCdExpediente() == jornada.getQui()) {
                qui = e.getNome();
            }
            if (e.getCdExpediente() == jornada.getSex()) {
                sex = e.getNome();
            }
            if (e.getCdExpediente() == jornada.getSab()) {
                sab = e.getNome();
            }
        }

        //Descobre a situação do desconto do intervalo
        String descontoIntervalo;
        // Only a null or "0" flag (case ignored) is shown as disabled; any other value, such as
        // "1", is shown as enabled.
        if (jornada.getstDescontoIntervalo() != null) {
            if (jornada.getstDescontoIntervalo().equalsIgnoreCase("0")) {
                descontoIntervalo = "Desativado";
            } else {
                descontoIntervalo = "Ativado";
            }
        } else {
            descontoIntervalo = "Desativado";
        }

        //Dependendo do valor do dia de DSR, é imprimido no tooltip a informação correspondente
        switch (Integer.parseInt(jornada.getVlDiaDsr())) {
            // The DSR value is parsed from a string, so a non-numeric value throws
            // NumberFormatException before the tooltip is built; 0 to 6 map to Sunday to Saturday
            // and 7 means a variable day.
            case 0:
                diaDsr = "Domingo";
                break;
            case 1:
                diaDsr = "Segunda";
                break;
            case 2:
                diaDsr = "Terça";
                break;
            case 3:
                diaDsr = "Quarta";
                break;
            case 4:
                diaDsr = "Quinta";
                break;
            case 5:
                diaDsr = "Sexta";
                break;
            case 6:
                diaDsr = "Sábado";
                break;
            case 7:
                diaDsr = "Variável";
                break;
        }

        // Swing renders tooltip text that starts with <html> as HTML, so the content is laid out
        // as a table of label and value rows.
        tooltip += "<table border=0 cellpadding=1 cellspacing=0 width=300 style=font-family:Tahoma;font-size:11>";

        tooltip += "<tr><td colspan=2>&nbsp;</td></tr><tr><td align=center colspan=2><b>Informações da jornada selecionada</b></td></tr><tr><td colspan=2>&nbsp;</td></tr>";
        tooltip += "<tr><td align=right>Início da Jornada:</td><td align=left>&nbsp;" + new SimpleDateFormat("dd/MM/yyyy").format(jornada.getDtJornada()) + "</td></tr>";
        tooltip += "<tr><td align=right>Parâmetro para o cálculo:</td><td align=left>&nbsp;" + parametro + "</td></tr>";
        // Days without a matching expediente still get a row here, showing the "Sem Expediente"
        // default.
        tooltip += "<tr><td align=right>Domingo:</td><td align=left>&nbsp;" + dom + "</td></tr>";
        tooltip += "<tr><td align=right>Segunda:</td><td align=left>&nbsp;" + seg + "</td></tr>";
        tooltip += "<tr><td align=right>Terça:</td><td align=left>&nbsp;" + ter + "</td></tr>";
        tooltip += "<tr><td align=right>Quarta:</td><td align=left>&nbsp;" + qua + "</td></tr>";
        tooltip += "<tr><td align=right>Quinta:</td><td align=left>&nbsp;" + qui + "</td></tr>";
        tooltip += "<tr><td align=right>Sexta:</td><td align=left>&nbsp;" + sex + "</td></tr>";
        tooltip += "<tr><td align=right>Sábado:</td><td align=left>&nbsp;" + sab + "</td></tr>";
        tooltip += "<tr><td colspan=1>&nbsp;</td></tr>";
        tooltip += "<tr><td align=right><b>DSR :</b></td><td align=left>&nbsp;" + diaDsr + "</td></tr>";
        tooltip += "<tr><td align=right><b>Desconto Intervalo :</b></td><td align=left>&nbsp;" + descontoIntervalo + "</td></tr>";


        //Informações da tolerância para mostrar no tooltip
        tooltip += "<tr><td colspan=1>&nbsp;</td></tr><tr><td align=center colspan=2><b>Tolerância</b></td></tr><tr>";

        // Type "D" (case ignored) shows a single daily allowance in minutes; any other type is
        // treated as per-punch and lists four entry and exit allowances.
        if (jornada.getTpTolerancia().equalsIgnoreCase("D")) {
            tooltip += "<tr><td align=right>Tipo:</td><td align=left>&nbsp;Por Dia</td></tr>";
            tooltip += "<tr><td align=right>Tempo:</td><td align=left>&nbsp;" + jornada.getTol_diaria() + " min</td></tr>";
        } else {
            tooltip += "<tr><td align=right>Tipo:</td><td align=left>&nbsp;Por Marcação</td></tr>";
            tooltip += "<tr><td align=right>Antes da entrada:</td><td align=left>&nbsp;" + jornada.getTolEntAntes() + " min</td></tr>";
            tooltip += "<tr><td align=right>Depois da entrada:</td><td align=left>&nbsp;" + jornada.getTolEntDepois() + " min</td></tr>";
            tooltip += "<tr><td align=right>Antes da saída:</td><td align=left>&nbsp;" + jornada.getTolSaidaAntes() + " min</td></tr>";
            tooltip += "<tr><td align=right>Depois da saída:</td><td align=left>&nbsp;" + jornada.getTolSaidaDepois() + " min</td></tr>";
        }


        tooltip += "<tr><td colspan=2>&nbsp;</td></tr></table>";

        tooltip += "</body></html>";

        // Runs on every cell read, so a row's tooltip is rebuilt and re-registered once for each
        // column the table asks for.
        cellRenderer.addToolTip(rowIndex, tooltip);

        switch (columnIndex) {
            case 0:
                return formatador.format(jornada.getDtJornada());
            case 1:
                // Unlike the tooltip scan, this returns the first matching expediente, and a day
                // with no match gives null instead of "Sem Expediente". For example, Sunday code 3
                // with expedientes coded 1 and 3 returns the second one's name.
                for (int i = 0; i < listaExpedientes.size(); i++) {
                    Modelo.Expediente e = (Modelo.Expediente) listaExpedientes.get(i);
                    if (e.getCdExpediente() == jornada.getDom()) {
                        tooltip += "Dom: " + e.getNome() + "<br>";
                        return e.getNome();
                    }
                }
                return null;
            case 2:
                for (int i = 0; i < listaExpedientes.size(); i++) {
                    Modelo.Expediente e = (Modelo.Expediente) listaExpedientes.get(i);
                    if (e.getCdExpediente() == jornada.getSeg()) {
                        tooltip += "Dom: " + e.getNome() + "<br>";
                        return e.getNome();
                    }
                }
                return null;
            case 3:
                for (int i = 0; i < listaExpedientes.size(); i++) {
                    Modelo.Expediente e = (Modelo.Expediente) listaExpedientes.get(i);
                    if (e.getCdExpediente() == jornada.getTer()) {
                        tooltip += "Dom: " + e.getNome() + "<br>";
                        return e.getNome();
                    }
                }
                return null;
            case 4:
                for (int i = 0; i < listaExpedientes.size(); i++) {
                    Modelo.Expediente e = (Modelo.Expediente) listaExpedientes.get(i);
                    if (e.getCdExpediente() == jornada.getQua()) {
                        tooltip += "Dom: " + e.getNome() + "<br>";
                        return e.getNome();
                    }
                }
                return null;
            case 5:
                for (int i = 0; i < listaExpedientes.size(); i++) {
                    Modelo.Expediente e = (Modelo.Expediente) listaExpedientes.get(i);
                    if (e.getCdExpediente() == jornada.getQui()) {
                        tooltip += "Dom: " + e.getNome() + "<br>";
                        return e.getNome();
                    }
                }
                return null;
            case 6:
                for (int i = 0; i < listaExpedientes.size(); i++) {
                    Modelo.Expediente e = (Modelo.Expediente) listaExpedientes.get(i);
                    if (e.getCdExpediente() == jornada.getSex()) {
                        tooltip += "Dom: " + e.getNome() + "<br>";
                        return e.getNome();
                    }
                }
                return null;
            case 7:
                for (int i = 0; i < listaExpedientes.size(); i++) {
                    Modelo.Expediente e = (Modelo.Expediente) listaExpedientes.get(i);
                    if (e.getCdExpediente() == jornada.getSab()) {
                        tooltip += "Dom: " + e.getNome() + "<br>";
                        return e.getNome();
                    }
                }
                return null;
            default:
                return null;
        }

    }

    /**
     * Headers line up with the columns of getValueAt; any index outside 0 to 7 gives null.
     */
    public String getColumnName(int column) {
        switch (column) {
            case 0:
                return "Data de Início";
            case 1:
                return "Dom";
            case 2:
                return "Seg";
            case 3:
                return "Ter";
            case 4:
                return "Qua";
            case 5:
                return "Qui";
            case 6:
                return "Sex";
            case 7:
                return "Sab";
            default:
                return null;
        }
    }
}
