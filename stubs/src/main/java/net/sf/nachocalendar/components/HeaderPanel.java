/*
 * Stand-in for net.sf.nachocalendar.components.HeaderPanel (NachoCalendar, a library no registry
 * serves): the row of day-of-week names of a calendar. Its users only name the type (the panel a
 * HeaderRenderer paints for), so it has no members of its own.
 */
package net.sf.nachocalendar.components;

import javax.swing.JPanel;

@SuppressWarnings("serial")
public class HeaderPanel extends JPanel {
}
