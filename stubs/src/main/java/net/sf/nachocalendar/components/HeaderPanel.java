/*
 * Stand-in for net.sf.nachocalendar.components.HeaderPanel (NachoCalendar, a library no registry
 * serves): the row of day-of-week names of a calendar, each cell painted by a HeaderRenderer.
 */
package net.sf.nachocalendar.components;

import java.awt.Component;
import java.awt.Graphics;
import java.text.DateFormatSymbols;
import java.util.Calendar;

import javax.swing.CellRendererPane;
import javax.swing.JPanel;

@SuppressWarnings("serial")
public class HeaderPanel extends JPanel {

    private final HeaderRenderer renderer;
    private final CellRendererPane rendererPane = new CellRendererPane();

    public HeaderPanel(HeaderRenderer renderer) {
        this.renderer = renderer;
        add(rendererPane);
    }

    /**
     * Paints the seven day names from the locale's first day of the week. The renderer may hand
     * back the same component for every cell, so each cell is painted through a
     * CellRendererPane, as JTable does.
     */
    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        String[] nomesDias = new DateFormatSymbols().getShortWeekdays();
        int primeiroDia = Calendar.getInstance().getFirstDayOfWeek();
        int largura = getWidth() / 7;
        for (int i = 0; i < 7; i++) {
            int dia = ((primeiroDia - 1 + i) % 7) + 1;
            boolean diaUtil = dia != Calendar.SATURDAY && dia != Calendar.SUNDAY;
            Component c = renderer.getHeaderRenderer(this, nomesDias[dia], true, diaUtil);
            rendererPane.paintComponent(g, c, this, i * largura, 0, largura, getHeight(), true);
        }
    }
}
