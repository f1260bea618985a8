package Interface;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Horário de verão do usuário que o utiliza (st_horario_verao "S"), criado por Principal logo
 * após o login. Busca no servidor o período do horário de verão e passa o fuso padrão do programa
 * a adiantar uma hora dentro dele, pois cadastros e relatórios usam o fuso padrão. Dentro do
 * período avisa o usuário. Sem período no servidor o fuso não muda.
 */
public class HorarioDeVerao {

    public HorarioDeVerao() {
        // Principal cria esta classe sem se passar; a tela principal é a janela que contém o
        // panelPrincipal.
        Principal principal = (Principal) SwingUtilities.getWindowAncestor(Principal.panelPrincipal);
        Calendar[] datas = principal.getConexao().buscaDatasHorariOVerao();
        if (datas == null || datas.length < 2) {
            return;
        }
        Calendar inicio = datas[0];
        Calendar fim = datas[1];

        // Dia do mês exato (dia da semana 0), à meia-noite, a partir do ano de início.
        SimpleTimeZone fuso = new SimpleTimeZone(TimeZone.getDefault().getRawOffset(), TimeZone.getDefault().getID() + " HV",
                inicio.get(Calendar.MONTH), inicio.get(Calendar.DAY_OF_MONTH), 0, 0,
                fim.get(Calendar.MONTH), fim.get(Calendar.DAY_OF_MONTH), 0, 0);
        fuso.setStartYear(inicio.get(Calendar.YEAR));
        TimeZone.setDefault(fuso);

        if (fuso.inDaylightTime(new Date())) {
            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
            JOptionPane.showMessageDialog(principal, "Horário de verão em vigor de " + df.format(inicio.getTime()) + " a " + df.format(fim.getTime())
                    + ".\nO SGP utilizará o horário de verão em cadastros e relatórios.", "SGP - Horário de Verão", JOptionPane.INFORMATION_MESSAGE);
        }
    }
}
