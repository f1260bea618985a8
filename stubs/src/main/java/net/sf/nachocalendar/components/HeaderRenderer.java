/*
 * Stand-in for net.sf.nachocalendar.components.HeaderRenderer (NachoCalendar, a library no
 * registry serves): renders one day-of-week header cell of a HeaderPanel.
 */
package net.sf.nachocalendar.components;

import java.awt.Component;

public interface HeaderRenderer {

    /**
     * @param panel the panel that paints the header
     * @param value the text of the cell (the short day name)
     * @param isHeader true for a day-of-week header cell
     * @param isWorking true for a working day (Monday to Friday)
     */
    Component getHeaderRenderer(HeaderPanel panel, Object value, boolean isHeader, boolean isWorking);
}
