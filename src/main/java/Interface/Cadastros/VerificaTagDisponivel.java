package Interface.Cadastros;

/**
 * Background thread that reloads the tag table model every 2 seconds. It never ends, and
 * interruption is only printed, so the loop keeps running.
 */
public class VerificaTagDisponivel extends Thread{

	private CadastroCartoesTagTableModel cadastroCartoesTagTableModel;
	
	public VerificaTagDisponivel(CadastroCartoesTagTableModel cadastroCartoesTagTableModel) {
		this.cadastroCartoesTagTableModel = cadastroCartoesTagTableModel;
	}
	
	@Override
	public void run(){
		while(true){
			cadastroCartoesTagTableModel.carregaTag();
			cadastroCartoesTagTableModel.fireTableDataChanged();
			
			try {
				Thread.sleep(2000);
			} catch (InterruptedException ex) {
				ex.printStackTrace();
			}
		}
	}
}
