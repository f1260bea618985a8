/*
 * Stand-in for device.model.CadMeiosDTO (the maker's REP device data classes, served by no
 * registry): the means to register on a REP, passed to ConexaoWSImpl.cadMeios. No first-commit
 * code builds one; the members are those CadastroCartoesFuncBiometricoTableModel fills: the REP,
 * the employee, and the uids of his password/optical/RFID means on other REPs chosen in
 * SelecionarMeio (null or the "[Sem cadastro]" entry: none). His fingerprints are always copied.
 */
package device.model;

import java.io.Serializable;

public class CadMeiosDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private int cdColetor;
    private int cdFuncionario;
    private String dsPis;
    private String dsSenha;
    private String dsOptico;
    private String dsRfid;

    public int getCdColetor() {
        return cdColetor;
    }

    public void setCdColetor(int cdColetor) {
        this.cdColetor = cdColetor;
    }

    public int getCdFuncionario() {
        return cdFuncionario;
    }

    public void setCdFuncionario(int cdFuncionario) {
        this.cdFuncionario = cdFuncionario;
    }

    public String getDsPis() {
        return dsPis;
    }

    public void setDsPis(String dsPis) {
        this.dsPis = dsPis;
    }

    public String getDsSenha() {
        return dsSenha;
    }

    public void setDsSenha(String dsSenha) {
        this.dsSenha = dsSenha;
    }

    public String getDsOptico() {
        return dsOptico;
    }

    public void setDsOptico(String dsOptico) {
        this.dsOptico = dsOptico;
    }

    public String getDsRfid() {
        return dsRfid;
    }

    public void setDsRfid(String dsRfid) {
        this.dsRfid = dsRfid;
    }
}
