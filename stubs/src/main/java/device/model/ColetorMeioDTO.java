/*
 * Stand-in for device.model.ColetorMeioDTO (the maker's REP device data classes, served by no
 * registry): one means of identification (fingerprint, card, password) an employee has on one
 * REP. It travels as Java-serialized bytes inside the employee.
 */
package device.model;

import java.io.Serializable;

public class ColetorMeioDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer cdColetor;
    private String nmColetor;
    /** "B" fingerprint, "O" optical card, "R" or "K" RFID card, "S" password. */
    private String tpMeio;
    private String uid;
    private String descricaoTipo;
    private String descricaoMeio;

    /**
     * @param cdColetor the REP the means is registered on
     * @param nmColetor the REP name, shown when the means is offered in a combo box
     */
    public ColetorMeioDTO(int cdColetor, String nmColetor) {
        this.cdColetor = cdColetor;
        this.nmColetor = nmColetor;
    }

    public Integer getCdColetor() {
        return cdColetor;
    }

    public void setCdColetor(Integer cdColetor) {
        this.cdColetor = cdColetor;
    }

    public String getNmColetor() {
        return nmColetor;
    }

    public void setNmColetor(String nmColetor) {
        this.nmColetor = nmColetor;
    }

    public String getTpMeio() {
        return tpMeio;
    }

    public void setTpMeio(String tpMeio) {
        this.tpMeio = tpMeio;
    }

    /**
     * The id of the means on the REP (fingerprint id, card number, password id), as text.
     */
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDescricaoTipo() {
        return descricaoTipo;
    }

    public void setDescricaoTipo(String descricaoTipo) {
        this.descricaoTipo = descricaoTipo;
    }

    /**
     * For a fingerprint, the finger's description (see PontoAllG3Digitais).
     */
    public String getDescricaoMeio() {
        return descricaoMeio;
    }

    public void setDescricaoMeio(String descricaoMeio) {
        this.descricaoMeio = descricaoMeio;
    }

    @Override
    public String toString() {
        return nmColetor;
    }
}
