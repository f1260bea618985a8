package Interface.Cadastros;

import javax.swing.SwingUtilities;

/**
 * Background thread that reloads the tag table model every 2 seconds. The reload and its table
 * event run on the event thread, which also paints the table. It never ends, and interruption is
 * only printed, so the loop keeps running.
 */
public class VerificaTagDisponivel extends Thread{

	private CadastroCartoesTagTableModel cadastroCartoesTagTableModel;
	
	public VerificaTagDisponivel(CadastroCartoesTagTableModel cadastroCartoesTagTableModel) {
		this.cadastroCartoesTagTableModel = cadastroCartoesTagTableModel;
	}
	
	@Override
	public void run(){
		while(true){
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					cadastroCartoesTagTableModel.carregaTag();
					cadastroCartoesTagTableModel.fireTableDataChanged();
				}
			});
			
			try {
				Thread.sleep(2000);
			} catch (InterruptedException ex) {
				ex.printStackTrace();
			}
		}
	}
}
