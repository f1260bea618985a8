/*
 * Checks that a daylight-saving period stored on the server, spanning ten days either side of now,
 * makes the HorarioDeVerao constructor move the default time zone one hour ahead and show a
 * notice. The default zone is restored in finally, so later tests run in the zone they started
 * with.
 */
package Interface;

import apoio.TesteBase;
import java.util.Date;
import java.util.TimeZone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import org.junit.Test;

public class HorarioDeVeraoTest extends TesteBase {

    @Test
    public void periodoDoServidorAdiantaOFusoEAvisa() throws Exception {
        Principal principal = novoPrincipal();
        // Como na tela montada, o panelPrincipal fica dentro da janela principal
        principal.getContentPane().add(Principal.panelPrincipal);
        // One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000, held as a long so that 10 *
        // dia cannot overflow int.
        long dia = 24L * 60 * 60 * 1000;
        Date agora = new Date();
        principal.getConexao().alteraDatasHorarioVerao(new Date(agora.getTime() - 10 * dia), new Date(agora.getTime() + 10 * dia), "00014003750009999");

        TimeZone anterior = TimeZone.getDefault();
        try {
            new HorarioDeVerao();
            assertTrue(TimeZone.getDefault().inDaylightTime(agora));
            // The offset now must be the old raw offset plus 3,600,000 ms, one hour.
            assertEquals(anterior.getRawOffset() + 60 * 60 * 1000, TimeZone.getDefault().getOffset(agora.getTime()));
            assertTrue(mensagens.get(0).startsWith("Horário de verão em vigor de "));
        } finally {
            TimeZone.setDefault(anterior);
        }
    }
}
