package webService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Turns the records and lists exchanged with the server into byte arrays and back, by Java
 * serialization. null stays null both ways. Only the classes that travel between them (the records,
 * the device and mobile DTOs, the reports and the JDK types inside them) are read back; any other
 * class in the bytes is refused.
 */
public class DoCast {

    private static final ObjectInputFilter FILTRO = ObjectInputFilter.Config.createFilter(
            "Modelo.*;device.model.*;mobileservice.dto.*;net.sf.jasperreports.**;java.**;!*");

    public static byte[] castObjectToBytes(Object objeto) {
        if (objeto == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(objeto);
            out.close();
            return bytes.toByteArray();
        } catch (IOException ex) {
            throw new IllegalArgumentException("Objeto não serializável: " + objeto.getClass().getName(), ex);
        }
    }

    public static Object castBytesToObject(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
            in.setObjectInputFilter(FILTRO);
            Object objeto = in.readObject();
            in.close();
            return objeto;
        } catch (IOException | ClassNotFoundException ex) {
            throw new IllegalArgumentException("Bytes que não formam um objeto serializado", ex);
        }
    }
}
