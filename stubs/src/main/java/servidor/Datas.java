/*
 * Part of the SGP server stand-in (see ServidorSGP): day arithmetic shared by the server's
 * families (days in the default time zone, as the client counts them).
 */
package servidor;

import java.util.Calendar;
import java.util.Date;

class Datas {

    private Datas() {
    }

    /** Midnight of the day of that date. */
    static Date inicioDoDia(Date data) {
        Calendar c = Calendar.getInstance();
        c.setTime(data);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    static Date somaDias(Date data, int dias) {
        Calendar c = Calendar.getInstance();
        c.setTime(data);
        c.add(Calendar.DAY_OF_MONTH, dias);
        return c.getTime();
    }

    static boolean mesmoDia(Date a, Date b) {
        return a != null && b != null && inicioDoDia(a).equals(inicioDoDia(b));
    }

    /** True when the day of data is from the day of inicio to the day of fim (null: open). */
    static boolean entreDias(Date data, Date inicio, Date fim) {
        if (data == null) {
            return false;
        }
        Date dia = inicioDoDia(data);
        return (inicio == null || !dia.before(inicioDoDia(inicio)))
                && (fim == null || !dia.after(inicioDoDia(fim)));
    }

    /** Calendar.DAY_OF_WEEK of the date (1 Sunday .. 7 Saturday). */
    static int diaDaSemana(Date data) {
        Calendar c = Calendar.getInstance();
        c.setTime(data);
        return c.get(Calendar.DAY_OF_WEEK);
    }

    /** Minutes from midnight of a time of day (java.sql.Time or any Date). */
    static int minutosDoDia(Date hora) {
        Calendar c = Calendar.getInstance();
        c.setTime(hora);
        return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
    }
}
