package Interface.Relatorios;

import Interface.Principal;
import Interface.avisoConexao;

import Modelo.Log;

import java.awt.Color;
import java.awt.Font;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.xml.ws.WebServiceException;

import net.sf.nachocalendar.components.DateField;

/**
 * What the report forms of this package do alike, after the pattern of OutrosRelatorios: the theme
 * colours, the employees of the current company in a combo, the one-month period of the date
 * fields, the refusal of an empty choice or a missing date, and the log of the request.
 */
final class ApoioRelatorio {

    /**
     * Only static helpers are shared here; the private constructor keeps the class from being
     * instantiated.
     */
    private ApoioRelatorio() {
    }

    /**
     * Applies principal's colours after initComponents, as OutrosRelatorios does. textos are the
     * labels, radio buttons and check boxes written in white on the panel.
     */
    static void aplicaCores(Principal principal, JPanel formulario, JTabbedPane abas, JPanel aba, JButton btVisualizar, JComponent... textos) {
        abas.setForeground(principal.getFundoEsquerdo());
        abas.setFont(new Font("Serif", Font.BOLD, 15));
        // The tabbed pane paints its background colour only when it is opaque.
        abas.setOpaque(true);
        abas.setBackground(principal.getFundoCentro());
        abas.setFocusable(false);

        aba.setBackground(principal.getFundoCentro());
        aba.setBorder(null);
        for (JComponent texto : textos) {
            texto.setForeground(Color.WHITE);
            texto.setBackground(principal.getFundoCentro());
        }

        // With the content area unfilled and the button opaque, the flat theme colour shows
        // instead of the look-and-feel fill.
        btVisualizar.setContentAreaFilled(false);
        btVisualizar.setOpaque(true);
        btVisualizar.setBackground(principal.getFundoEsquerdo());
        btVisualizar.setFont(new Font("Serif", Font.BOLD, 13));
        btVisualizar.setForeground(Color.WHITE);
        btVisualizar.setFocusable(false);
        // Bevel type 0 is BevelBorder.RAISED.
        btVisualizar.setBorder(BorderFactory.createBevelBorder(0));

        formulario.setBackground(principal.getFundoCentro());
    }

    /**
     * Puts the employees of the current company in the combo and returns them. After a failure the
     * list is empty.
     */
    static ArrayList carregaFuncionarios(Principal principal, JComboBox combo) {
        // Starts empty, so a failed query leaves both the combo and the returned list empty, and
        // aceita then refuses the request.
        ArrayList lista = new ArrayList();
        try {
            lista = principal.getConexao().buscaFuncionarios(principal.getCd_empresa_atual());
        } catch (WebServiceException ex) {
            new avisoConexao().executar(principal);
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        for (Object funcionario : lista) {
            // The combo holds the objects themselves and shows them by their toString.
            combo.addItem(funcionario);
        }
        return lista;
    }

    /**
     * The list a report thread receives: every loaded item when "todos" is selected, otherwise the
     * item chosen in the combo (none when the combo is empty).
     */
    static ArrayList escolhidos(boolean todos, JComboBox combo, ArrayList carregados) {
        if (todos) {
            // The loaded list itself, not a copy, goes to the report thread.
            return carregados;
        }
        ArrayList lista = new ArrayList();
        if (combo.getSelectedItem() != null) {
            lista.add(combo.getSelectedItem());
        }
        return lista;
    }

    /**
     * Sets the final date one day short of one month after the start date, the rule of
     * OutrosRelatorios: a start on day 10 gives day 9 of the next month.
     */
    static void periodoDeUmMes(DateField dtInicial, DateField dtFinal) {
        if (dtInicial.getValue() == null) {
            return;
        }
        Calendar novo = Calendar.getInstance();
        novo.setTime((Date) dtInicial.getValue());
        // Calendar clamps the day when the next month is shorter: January 31 gives February 28 (29
        // in a leap year), then February 27 after the step back.
        novo.add(Calendar.MONTH, 1);
        novo.add(Calendar.DATE, -1);
        dtFinal.setValue(novo.getTime());
    }

    /**
     * Refuses, with a message, a missing date or an empty list; otherwise writes the log of the
     * request ("Gerado um relatório de ...") and accepts. tipo names one item: "funcionário" or
     * "usuário".
     */
    static boolean aceita(Principal principal, String relatorio, String tipo, ArrayList lista, boolean todos, DateField... datas) {
        // Dates are checked before the list, so a missing date is reported first. A refused
        // request writes no log.
        for (DateField data : datas) {
            if (data.getValue() == null) {
                JOptionPane.showMessageDialog(principal, "Atenção: informe a data inicial e a data final.", "SGP - Relatórios", JOptionPane.ERROR_MESSAGE);
                return false;
            }
        }
        if (lista.isEmpty()) {
            JOptionPane.showMessageDialog(principal, "Atenção: escolha pelo menos um " + tipo + ".", "SGP - Relatórios", JOptionPane.ERROR_MESSAGE);
            return false;
        }

        Log log = new Log();
        log.setCdUsuario(principal.getCdUsuarioAtual());
        if (todos) {
            // The plural only appends "s": "funcionário" becomes "funcionários".
            log.setDsLog("Gerado um relatório de " + relatorio + " para todos os " + tipo + "s");
        } else if (lista.size() == 1) {
            log.setDsLog("Gerado um relatório de " + relatorio + " para o " + tipo + ": " + lista.get(0));
        } else {
            // For several items the list's "[a, b]" loses its outer brackets, giving "a, b".
            log.setDsLog("Gerado um relatório de " + relatorio + " para os " + tipo + "s: " + lista.toString().replaceAll("^\\[|\\]$", ""));
        }
        // As in OutrosRelatorios, a failure of the log is only printed and the report still runs.
        try {
            principal.getConexao().insereLogSistema(log);
        } catch (WebServiceException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return true;
    }
}
