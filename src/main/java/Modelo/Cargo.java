/*
 * Serializable job title holding a code and a name. toString returns the name, so a combo box or
 * list shows the title directly.
 */
package Modelo;

import java.io.Serializable;

/**
 * Job title of employees.
 */
public class Cargo implements Serializable {

    private int cd_cargo;
    private String nm_cargo;

    public Cargo() {
    }

    public int getCd_cargo() {
        return cd_cargo;
    }

    public void setCd_cargo(int cd_cargo) {
        this.cd_cargo = cd_cargo;
    }

    public String getNm_cargo() {
        return nm_cargo;
    }

    public void setNm_cargo(String nm_cargo) {
        this.nm_cargo = nm_cargo;
    }

    @Override
    public String toString() {
        return nm_cargo;
    }
}
