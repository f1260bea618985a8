package Controle;

/**
 * Small text checks shared by the screens and the licence check.
 */
public class StringUtil {

    /**
     * True for null, "" or a text of blanks only.
     */
    public static boolean isNullOrEmpty(String texto) {
        return texto == null || texto.trim().isEmpty();
    }

    public static boolean containLetra(String texto) {
        for (int i = 0; i < texto.length(); i++) {
            if (Character.isLetter(texto.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    public static boolean containNumero(String texto) {
        for (int i = 0; i < texto.length(); i++) {
            if (Character.isDigit(texto.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Modulo 10 check digit of a string of digits: from the rightmost digit, weights 2, 1, 2, 1...,
     * the digits of each product are summed, and the digit is what takes the sum to the next
     * multiple of 10 (0 when it already is one). For example "7992739871" gives 3. A character that is
     * not a digit throws NumberFormatException.
     */
    public static int getMod10(String numero) {
        int soma = 0;
        int peso = 2;
        for (int i = numero.length() - 1; i >= 0; i--) {
            int produto = Integer.parseInt(numero.substring(i, i + 1)) * peso;
            soma += (produto / 10) + (produto % 10);
            peso = (peso == 2) ? 1 : 2;
        }
        return (10 - (soma % 10)) % 10;
    }
}
