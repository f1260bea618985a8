package Controle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.Timer;

/**
 * Watches the list of edit events of a register screen and keeps its save and cancel buttons in
 * step with it: both are enabled when the list holds an event (there are unsaved changes) and
 * disabled when it is empty again. The screen adds the events and clears the list after saving or
 * cancelling; this only reacts when the list goes from empty to not empty or back, so the screen
 * may still set the buttons itself in between. It starts on creation and checks every 100 ms on
 * the Swing event thread.
 */
public class ControleListener implements ActionListener {

    private final ArrayList listeners;
    private final JButton btSalvar;
    private final JButton btCancelar;
    private Boolean alterado;
    private final Timer timer;

    public ControleListener(ArrayList listeners, JButton btSalvar, JButton btCancelar) {
        this.listeners = listeners;
        this.btSalvar = btSalvar;
        this.btCancelar = btCancelar;
        timer = new Timer(100, this);
        timer.start();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        boolean agora = !listeners.isEmpty();
        if (alterado == null || alterado != agora) {
            alterado = agora;
            btSalvar.setEnabled(agora);
            btCancelar.setEnabled(agora);
        }
    }
}
