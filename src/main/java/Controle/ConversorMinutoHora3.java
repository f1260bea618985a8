package Controle;

/**
 * Shows an amount of minutes as hours and minutes, "HH:MM", with a leading "-" when negative. Hours
 * are not limited to a day: 1530 minutes gives "25:30", -90 gives "-01:30".
 */
public class ConversorMinutoHora3 {

    public String converter(long minutos) {
        String sinal = minutos < 0 ? "-" : "";
        long total = Math.abs(minutos);
        return String.format("%s%02d:%02d", sinal, total / 60, total % 60);
    }
}
