package Controle;

/**
 * Checks an IPv4 address typed as four dotted numbers from 0 to 255, each with one to three digits
 * (leading zeros allowed, as in "192.168.001.010").
 */
public class VerificaIp {

    public boolean verificaIp(String ip) {
        if (ip == null) {
            return false;
        }
        String[] partes = ip.split("\\.", -1);
        if (partes.length != 4) {
            return false;
        }
        for (String parte : partes) {
            if (!parte.matches("[0-9]{1,3}") || Integer.parseInt(parte) > 255) {
                return false;
            }
        }
        return true;
    }
}
