package Interface.Cadastros.Ethernet.Interface;

/**
 * Placeholder da base de compilacao: substituido pela classe real em REP - C (issue 9).
 */
public class CadastraDigital extends javax.swing.JDialog {

    public CadastraDigital(java.awt.Frame parent, boolean modal, Modelo.Funcionario funcionario) {
        throw new UnsupportedOperationException("pendente: REP - C (issue 9)");
    }

    public boolean isOk() {
        throw new UnsupportedOperationException("pendente: REP - C (issue 9)");
    }

    public javax.swing.JComboBox getComboDedo() {
        throw new UnsupportedOperationException("pendente: REP - C (issue 9)");
    }

}
