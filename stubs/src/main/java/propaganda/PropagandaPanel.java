/*
 * Stand-in for propaganda.PropagandaPanel (the maker's advertising panel, served by no registry).
 * Ads are not rebuilt: this panel fetches nothing from its url and shows nothing but its own
 * background.
 */
package propaganda;

import Interface.Principal;

import javax.swing.JPanel;

@SuppressWarnings("serial")
public class PropagandaPanel extends JPanel {

    public PropagandaPanel(Principal principal, String url) {
    }

    /**
     * Nothing to reload.
     */
    public void refresh() {
    }
}
