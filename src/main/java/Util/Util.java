package Util;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text helpers for the local settings files.
 */
public class Util {

    /**
     * The whole content of a text file of this machine, without the blanks and line breaks at its
     * ends.
     */
    public static String readLocalTextFile(String caminho) throws IOException {
        // Decodes with the platform default charset; a missing file throws NoSuchFileException.
        return new String(Files.readAllBytes(Paths.get(caminho))).trim();
    }

    /**
     * Every piece of text between a pair of double quotes, in order: "\"joao\" \"s3nha\"" gives
     * {"joao", "s3nha"}.
     */
    public static String[] substringEntreAspas(String texto) {
        List<String> partes = new ArrayList<String>();
        // An unpaired quote is ignored: "\"a\" \"b" gives {"a"}; empty quotes give an empty
        // string.
        Matcher m = Pattern.compile("\"([^\"]*)\"").matcher(texto);
        while (m.find()) {
            partes.add(m.group(1));
        }
        return partes.toArray(new String[0]);
    }
}
