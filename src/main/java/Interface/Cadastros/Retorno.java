/*
 * Carries a result made of a program text, before and after times, a Marcacao, a display colour
 * and a boolean flag, each exposed through an unchecked getter and setter.
 */
package Interface.Cadastros;

import Modelo.Marcacao;

import java.awt.Color;
import java.sql.Time;

public class Retorno {

    private String programa;
    private Time antesHorario;
    private Time depoisHorario;
    private Marcacao m;
    private Color cor;
    /**
     * The only field with a default: it stays true until setFlag changes it, while the other
     * fields start null.
     */
    private boolean flag = true;

    public Time getAntesHorario() {
        return antesHorario;
    }

    public Time getDepoisHorario() {
        return depoisHorario;
    }

    public Marcacao getM() {
        return m;
    }

    public String getPrograma() {
        return programa;
    }

    public void setAntesHorario(Time antesHorario) {
        this.antesHorario = antesHorario;
    }

    public void setDepoisHorario(Time depoisHorario) {
        this.depoisHorario = depoisHorario;
    }

    public void setM(Marcacao m) {
        this.m = m;
    }

    public Color getCor() {
        return cor;
    }

    public void setCor(Color cor) {
        this.cor = cor;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setPrograma(String programa) {
        this.programa = programa;
    }
}
