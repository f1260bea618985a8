package Modelo;

import java.io.Serializable;

/**
 * State of the server as reported to the client. When the server can't be asked, ConexaoWSImpl
 * hands out a new, empty one.
 */
public class StatusServidorDTO implements Serializable {

    /**
     * No fields, so every instance looks alike, the empty fallback included.
     */
    public StatusServidorDTO() {
    }
}
