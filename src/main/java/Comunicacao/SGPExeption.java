package Comunicacao;

import javax.xml.ws.WebFault;

/**
 * Error reported by the server for an operation it refused or could not finish (a REP command, a
 * record in use). The message is meant for the user. fechaTela tells the REP screen that the
 * session with the device is over and the screen must close.
 *
 * It crosses the web service as a SOAP fault: the message is the fault string and fechaTela
 * travels in the fault detail (getFaultInfo on the server, the (String, Detalhe) constructor on
 * the client).
 */
@WebFault(name = "SGPExeption", targetNamespace = "http://webService/")
public class SGPExeption extends Exception {

    private boolean fechaTela;

    public SGPExeption() {
    }

    public SGPExeption(String message) {
        super(message);
    }

    public SGPExeption(String message, boolean fechaTela) {
        super(message);
        this.fechaTela = fechaTela;
    }

    public SGPExeption(String message, Detalhe faultInfo) {
        super(message);
        this.fechaTela = faultInfo != null && faultInfo.isFechaTela();
    }

    public boolean isFechaTela() {
        return fechaTela;
    }

    public void setFechaTela(boolean fechaTela) {
        this.fechaTela = fechaTela;
    }

    public Detalhe getFaultInfo() {
        Detalhe detalhe = new Detalhe();
        detalhe.setFechaTela(fechaTela);
        return detalhe;
    }

    /**
     * Fault detail of the SOAP fault.
     */
    public static class Detalhe {

        private boolean fechaTela;

        public boolean isFechaTela() {
            return fechaTela;
        }

        public void setFechaTela(boolean fechaTela) {
            this.fechaTela = fechaTela;
        }
    }
}
