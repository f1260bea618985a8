package Interface.Cadastros;

import Interface.Principal;

/**
 * Dialog that records an hour-bank inventory (BancoHoras tipo "I", listed by InventarioTableModel):
 * the employee's balance of hours on a date, positive or negative. Same form as InserirPagamento.
 */
public class InserirInventario extends InserirPagamento {

    public InserirInventario(Principal parent, boolean modal) {
        super(parent, modal, "I", "inventário", new String[]{"Saldo positivo", "Saldo negativo"});
    }
}
