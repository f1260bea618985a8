/*
 * Provides a fixed, in-memory catalog of device models and tests for the features of each model.
 * getInstance lazily builds one shared instance, and carregaModelos fills its lista with 52
 * entries. Each entry is itself a ModelosRep with a string code (numeroMTE), an integer code
 * (numeroSGP, 1 to 52) and a description. Callers look up codes through the shared instance with
 * numeroSGPbyMTE and descricao. The has* and isPg32019 checks read one entry's own fields, so they
 * are meant for list elements, not for the shared instance, whose code and description fields stay
 * unset.
 */
package Modelo;

import java.util.ArrayList;

public class ModelosRep {

    /**
     * Set by the first getInstance call and never reset, so every later call returns this same
     * object and list.
     */
    private static ModelosRep uniqueInstance;
    private String numeroMTE;
    private int numeroSGP;
    private String descricao;
    /**
     * Filled only on the shared instance; catalog entries built by the three-argument constructor
     * leave it null.
     */
    private ArrayList<ModelosRep> lista;

    /**
     * Private so the shared instance comes only from getInstance; its code and description fields
     * remain null or 0.
     */
    private ModelosRep() {}
    private ModelosRep(String numeroMTE, int numeroSGP, String descricao) {
        this.numeroMTE = numeroMTE;
        this.numeroSGP = numeroSGP;
        this.descricao = descricao;
    }

    /**
     * The instance must be assigned before carregaModelos runs, because that method reads
     * uniqueInstance directly. Later calls skip the load, so the catalog is built only once.
     */
    public static ModelosRep getInstance() {
        if (uniqueInstance == null) {
            uniqueInstance = new ModelosRep();
            carregaModelos();
        }
        return uniqueInstance;
    }

    /**
     * Numbers each entry in insertion order, so list position i holds numeroSGP i + 1. The
     * numeroMTE values are all distinct, while some descriptions repeat, for example "G3-BC" under
     * numbers 35 and 47.
     */
    private static void carregaModelos() {
        uniqueInstance.setLista(new ArrayList ());
        uniqueInstance.getLista().add(new ModelosRep("0005900", 1, "PontoAll Óptico"));
        uniqueInstance.getLista().add(new ModelosRep("0005800", 2, "PontoAll Bio"));
        uniqueInstance.getLista().add(new ModelosRep("9999900", 3, "PontoAll Óptico 373"));
        uniqueInstance.getLista().add(new ModelosRep("9999800", 4, "PontoAll Bio 373"));
        uniqueInstance.getLista().add(new ModelosRep("9999700", 5, "PontoAll RFID 373"));
        uniqueInstance.getLista().add(new ModelosRep("0046401", 6, "PontoAll G3 - BioCard"));
        uniqueInstance.getLista().add(new ModelosRep("0046402", 7, "PontoAll G3 - BioCard-G"));
        uniqueInstance.getLista().add(new ModelosRep("0046403", 8, "PontoAll G3 - BioCard-W"));
        uniqueInstance.getLista().add(new ModelosRep("0046404", 9, "PontoAll G3 - BioCard-G-W"));
        uniqueInstance.getLista().add(new ModelosRep("0046501", 10, "PontoAll G3 - BioProx"));
        uniqueInstance.getLista().add(new ModelosRep("0046502", 11, "PontoAll G3 - BioProx-G"));
        uniqueInstance.getLista().add(new ModelosRep("0046503", 12, "PontoAll G3 - BioProx-W"));
        uniqueInstance.getLista().add(new ModelosRep("0046504", 13, "PontoAll G3 - BioProx-G-W"));
        uniqueInstance.getLista().add(new ModelosRep("0046505", 14, "PontoAll G3 - BioMifare"));
        uniqueInstance.getLista().add(new ModelosRep("0046506", 15, "PontoAll G3 - BioMifare-G"));
        uniqueInstance.getLista().add(new ModelosRep("0046507", 16, "PontoAll G3 - BioMifare-W"));
        uniqueInstance.getLista().add(new ModelosRep("0046508", 17, "PontoAll G3 - BioMifare-G-W"));
        uniqueInstance.getLista().add(new ModelosRep("0046601", 18, "PontoAll G3 - Bio"));
        uniqueInstance.getLista().add(new ModelosRep("0046602", 19, "PontoAll G3 - Bio-G"));
        uniqueInstance.getLista().add(new ModelosRep("0046603", 20, "PontoAll G3 - Bio-W"));
        uniqueInstance.getLista().add(new ModelosRep("0046604", 21, "PontoAll G3 - Bio-G-W"));
        uniqueInstance.getLista().add(new ModelosRep("0046701", 22, "PontoAll G3 - Prox"));
        uniqueInstance.getLista().add(new ModelosRep("0046702", 23, "PontoAll G3 - Prox-G"));
        uniqueInstance.getLista().add(new ModelosRep("0046703", 24, "PontoAll G3 - Prox-W"));
        uniqueInstance.getLista().add(new ModelosRep("0046704", 25, "PontoAll G3 - Prox-G-W"));
        uniqueInstance.getLista().add(new ModelosRep("0046705", 26, "PontoAll G3 - Mifare"));
        uniqueInstance.getLista().add(new ModelosRep("0046706", 27, "PontoAll G3 - Mifare-G"));
        uniqueInstance.getLista().add(new ModelosRep("0046707", 28, "PontoAll G3 - Mifare-W"));
        uniqueInstance.getLista().add(new ModelosRep("0046708", 29, "PontoAll G3 - Mifare-G-W"));
        uniqueInstance.getLista().add(new ModelosRep("0046801", 30, "PontoAll G3 - Card"));
        uniqueInstance.getLista().add(new ModelosRep("0046802", 31, "PontoAll G3 - Card-G"));
        uniqueInstance.getLista().add(new ModelosRep("0046803", 32, "PontoAll G3 - Card-W"));
        uniqueInstance.getLista().add(new ModelosRep("0046804", 33, "PontoAll G3 - Card-G-W"));
        uniqueInstance.getLista().add(new ModelosRep("0046901", 34, "PontoAll G3 - FULL-G-W"));
        // Prog.32019
        uniqueInstance.getLista().add(new ModelosRep("0046409", 35, "G3-BC"));
        uniqueInstance.getLista().add(new ModelosRep("0046509", 36, "G3-BP"));
        uniqueInstance.getLista().add(new ModelosRep("0046609", 37, "G3-B"));
        uniqueInstance.getLista().add(new ModelosRep("0046709", 38, "G3-P"));
        uniqueInstance.getLista().add(new ModelosRep("0046809", 39, "G3-C"));
        uniqueInstance.getLista().add(new ModelosRep("0046909", 40, "G3-F"));
        uniqueInstance.getLista().add(new ModelosRep("9999609", 41, "G3-BC 373"));
        uniqueInstance.getLista().add(new ModelosRep("9999509", 42, "G3-BP 373"));
        uniqueInstance.getLista().add(new ModelosRep("9999409", 43, "G3-B 373"));
        uniqueInstance.getLista().add(new ModelosRep("9999309", 44, "G3-P 373"));
        uniqueInstance.getLista().add(new ModelosRep("9999209", 45, "G3-C 373"));
        uniqueInstance.getLista().add(new ModelosRep("9999109", 46, "G3-F 373"));
        uniqueInstance.getLista().add(new ModelosRep("0054700", 47, "G3-BC"));
        uniqueInstance.getLista().add(new ModelosRep("0054800", 48, "G3-BP"));
        uniqueInstance.getLista().add(new ModelosRep("0054900", 49, "G3-B"));
        uniqueInstance.getLista().add(new ModelosRep("0055000", 50, "G3-P"));
        uniqueInstance.getLista().add(new ModelosRep("0055100", 51, "G3-C"));
        uniqueInstance.getLista().add(new ModelosRep("0055200", 52, "G3-F"));
    }

    /**
     * Scans lista in order and returns the numeroSGP of the first entry whose numeroMTE matches
     * ignoring case, so "0046401" gives 6. An unknown or null code returns 0, which no entry uses.
     */
    public int numeroSGPbyMTE(String mte) {
        for (ModelosRep modelo : this.getLista()) {
            if (modelo.getNumeroMTE().equalsIgnoreCase(mte)) {
                return modelo.getNumeroSGP(); }
        }
        return 0;
    }
    /**
     * Reverse lookup by integer code; any number outside 1 to 52 returns null, so callers must
     * check before using the text.
     */
    public String descricao(int sgp) {
        for (ModelosRep modelo : this.getLista()) {
            if (modelo.getNumeroSGP() == sgp) {
                return modelo.getDescricao(); }
        }
        return null;
    }

    /**
     * Case-sensitive substring test on descricao: any "B" counts, and "F" counts only when the
     * text lacks "RFID". So "G3-F" gives true and "G3-P" gives false. These five tests throw
     * NullPointerException when descricao is null, as on the shared instance.
     */
    public boolean hasBio() {
        return (this.getDescricao().contains("B") || (this.getDescricao().contains("F") && !this.getDescricao().contains("RFID"))); }
    /**
     * True for any description containing "G3", or under the same non-RFID "F" rule as hasBio;
     * among the catalog entries only numbers 1 to 5 give false.
     */
    public boolean hasSenha() {
        return (this.getDescricao().contains("G3") || (this.getDescricao().contains("F") && !this.getDescricao().contains("RFID"))); }
    /**
     * Matches "C" (as in "Card" or "G3-BC"), "ptico" (which also matches inside the accented
     * spelling), or the non-RFID "F"; "G3-B" gives false.
     */
    public boolean hasOptico() {
        return (this.getDescricao().contains("C") || this.getDescricao().contains("ptico") || (this.getDescricao().contains("F") && !this.getDescricao().contains("RFID"))); }
    /**
     * Matches "RFID", "Mifare" or "FULL" and has no bare "F" rule, so "G3-F" gives false while
     * number 34 ("... FULL-G-W") gives true.
     */
    public boolean hasMifare() {
        return (this.getDescricao().contains("RFID") || this.getDescricao().contains("Mifare") || this.getDescricao().contains("FULL")); }
    /**
     * True only when "Prox" appears, which among the 52 entries means numbers 10 to 13 and 22 to
     * 25.
     */
    public boolean has125k() {
        return this.getDescricao().contains("Prox"); }
    /**
     * True for numbers 35 to 52, the entries added after the marker comment in carregaModelos; an
     * entry numbered 0 gives false.
     */
    public boolean isPg32019() {
        return (this.getNumeroSGP() > 34); }

    public String getNumeroMTE() {
        return numeroMTE; }
    public void setNumeroMTE(String numeroMTE) {
        this.numeroMTE = numeroMTE; }
    public int getNumeroSGP() {
        return numeroSGP; }
    public void setNumeroSGP(int numeroSGP) {
        this.numeroSGP = numeroSGP; }
    public String getDescricao() {
        return descricao; }
    public void setDescricao(String descricao) {
        this.descricao = descricao; }
    public ArrayList<ModelosRep> getLista() {
        return lista; }
    public void setLista(ArrayList<ModelosRep> lista) {
        this.lista = lista; }
}
