/*
 * Header cell renderer for a nachocalendar panel: one opaque, bold, centered label on a light gray
 * background, reused for every header cell with the value's text.
 */
package Interface.Cadastros;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import net.sf.nachocalendar.components.HeaderPanel;
import net.sf.nachocalendar.components.HeaderRenderer;

@SuppressWarnings("serial")
public class DefaultHeaderRendererAlterado extends JLabel implements HeaderRenderer {
    
    public DefaultHeaderRendererAlterado(){
        setOpaque(true);
        Font fontePadrao=getFont();
        // Same family and size as the default font, only bold.
        Font fonteNegrito=new Font(fontePadrao.getName(), Font.BOLD, fontePadrao.getSize());
        setFont(fonteNegrito);
        setBackground(Color.LIGHT_GRAY);
        setVerticalAlignment(SwingConstants.CENTER);
        setHorizontalAlignment(SwingConstants.CENTER);
    }

    @Override
    public Component getHeaderRenderer(HeaderPanel panel, Object value,
            boolean isHeader, boolean isWorking) {

        // value must be non-null, since toString is called on it; isHeader and isWorking do not
        // change the look.
        setText(value.toString());

        return this;
    }

}
