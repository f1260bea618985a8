/*
 * Builds the REP management screen and keeps its collector table current by polling every 3
 * seconds until setParar(true) is called. Each pass reloads the collectors from the connection and
 * keeps the Circuitec ones of the current company. For each of these it asks for the outbox by
 * serial and writes one HTML row with the name, the end of the serial and a pending marker. Rows
 * follow the order the list comes back in, counted by linha. When the loop ends, setLoop is called
 * on the screen's equipment list.
 */
package threads;

import Interface.Cadastros.GerenciaRep;
import Interface.PanelEsquerda.PanelPrincipalGerenciaRep;
import Interface.Principal;

import Modelo.Coletor;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.table.DefaultTableModel;
import javax.xml.ws.WebServiceException;

public class tGerenciaRep extends Thread {

    private Principal principal;
    private PanelPrincipalGerenciaRep g;
    /**
     * The stop flag is checked before and after each 3 s sleep, so setting it ends the loop within
     * one sleep.
     */
    private boolean parar = false;

    public tGerenciaRep(Principal principal, PanelPrincipalGerenciaRep g) {
        this.principal = principal;
        this.g = g;
        this.start();
    }

    @Override
    public void run() {
        // The catches below only log, so a failed load keeps the previous pass's lists; on the
        // first pass that is an empty list and no rows appear.
        ArrayList coletores = new ArrayList();
        ArrayList listaMsgsCxSaida = new ArrayList();
        String txtPendente = "";
        boolean tbCriada = false;
        int linha = 0;
        //carrega módulo gerencia REP
        g.setGerenciaRep(new GerenciaRep(principal));
        //verifica se esta na tela de cadastro
        this.principal.verificaAlteracao();
        this.principal.panelPrincipal.removeAll();
        this.principal.panelPrincipal.add(g.getGerenciaRep());
        g.getGerenciaRep().setBounds(15, 15, 730, 550);

        this.principal.panelPrincipal.repaint();
        this.principal.panelPrincipal.revalidate();
        while (!isParar()) {
            try {
                this.sleep(3000);
                // Checked again after the sleep, so a stop requested during the wait breaks out
                // without a refresh.
                if (!isParar()) {

                    // The model is fetched again on every pass; the cast requires the table to use
                    // a DefaultTableModel.
                    DefaultTableModel dtm = (DefaultTableModel) principal.panelBotoesGerenciaRep.getTbReps().getModel();
                    //Carrega coletores
                    try {
                        coletores = principal.getConexao().carregaColetor();
                    } catch (WebServiceException ex) {
                        Logger.getLogger(tGerenciaRep.class.getName()).log(Level.SEVERE, null, ex);
                    } catch (SQLException ex) {
                        Logger.getLogger(tGerenciaRep.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    // Rows are added on the first pass, one per Circuitec collector of the
                    // current company. Collectors added later get their row in the update loop
                    // below.
                    if (!tbCriada) {
                        tbCriada = true;
                        String[] obj = new String[1];
                        obj[0] = "";
                        for (int i = 0; i < coletores.size(); i++) {
                            Coletor c = (Coletor) coletores.get(i);
                            if (c.getCdEmpresa() == (this.principal.getCd_empresa_atual())) {
                                if (c.isCircuitec()) {
                                    dtm.addRow(obj);
                                }
                            }
                        }
                    }
                    // linha restarts at 0 on every pass, so existing rows are overwritten in place
                    // rather than appended.
                    linha = 0;
                    for (int i = 0; i < coletores.size(); i++) {
                        Coletor c = (Coletor) coletores.get(i);
                        if (c.getCdEmpresa() == (this.principal.getCd_empresa_atual())) {
                            if (c.isCircuitec()) {
                                try {
                                    listaMsgsCxSaida = this.principal.getConexao().buscaCaixaSaida(c.getDsSerialRep());
                                } catch (WebServiceException ex) {
                                    Logger.getLogger(tGerenciaRep.class.getName()).log(Level.SEVERE, null, ex);
                                } catch (SQLException ex) {
                                    Logger.getLogger(tGerenciaRep.class.getName()).log(Level.SEVERE, null, ex);
                                }
                                // Two waiting messages give a red "SIM (2)"; an empty outbox gives
                                // a green "NÃO".
                                if (listaMsgsCxSaida.size() > 0) {
                                    txtPendente = "<font color='#FF0000'>SIM (" + listaMsgsCxSaida.size() + ")</font>";
                                } else {
                                    txtPendente = "<font color='#228B22'>NÃO</font>";
                                }
                                // The table grows when there are more matching collectors than
                                // rows, but it never shrinks, so surplus rows keep their old text.
                                if (linha >= dtm.getRowCount()) {
                                    dtm.addRow(new String[]{""});
                                }
                                // substring(10) needs a serial of at least 10 characters; a
                                // 17-character serial shows its last 7 after "...".
                                dtm.setValueAt("<html> <font color= '#FFFFFF'>Nome: " + c.getNmColetor() + "<br>Nº Serial: ..." + c.getDsSerialRep().substring(10) + ""
                                        + "<br>Configuração Pendente: " + txtPendente + " </font> </html>", linha, 0);
                                linha++;
                            }
                        }
                    }

                } else {
                    break;
                }
            } catch (InterruptedException ex) {
                // An interrupt is only logged and polling continues; only the stop flag ends the
                // loop.
                Logger.getLogger(tGerenciaRep.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        g.getGerenciaRep().getTlisEquip().setLoop();
    }

    public boolean isParar() {
        return parar;
    }

    public void setParar(boolean parar) {
        this.parar = parar;
    }
}
