/*
 * Stand-in for net.sf.nachocalendar.components.DateField (NachoCalendar date field, a library no
 * registry serves). It hands its work on to swingx's JXDatePicker held inside.
 */
package net.sf.nachocalendar.components;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.jdesktop.swingx.JXDatePicker;

@SuppressWarnings("serial")
public class DateField extends JPanel {

    private final JXDatePicker datePicker;

    /**
     * Starts with today's date, so getValue is never null before the user picks a date.
     */
    public DateField() {
        super(new BorderLayout());
        datePicker = new JXDatePicker(new Date());
        // The short date of the default locale (dd/MM/yy in Brazil), as a date field shows it.
        datePicker.setFormats(DateFormat.getDateInstance(DateFormat.SHORT));
        // Every change of the date, picked by the user or set by setValue, fires the change
        // listeners.
        datePicker.addPropertyChangeListener("date", new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                fireStateChanged();
            }
        });
        add(datePicker, BorderLayout.CENTER);
    }

    /**
     * Returns the chosen date as a java.util.Date.
     */
    public Object getValue() {
        return datePicker.getDate();
    }

    public void setValue(Date value) {
        datePicker.setDate(value);
    }

    public void addChangeListener(ChangeListener listener) {
        listenerList.add(ChangeListener.class, listener);
    }

    /**
     * Takes a java.util.Calendar day constant (Calendar.SUNDAY is 1).
     */
    public void setFirstDayOfWeek(int firstDayOfWeek) {
        datePicker.getMonthView().setFirstDayOfWeek(firstDayOfWeek);
    }

    /**
     * The caption of the "today" link under the calendar popup; clicking it picks today's date.
     */
    public void setTodayCaption(String caption) {
        datePicker.setLinkDay(datePicker.getLinkDay(), caption + ": {0,date,short}");
    }

    private void fireStateChanged() {
        ChangeEvent evt = new ChangeEvent(this);
        for (ChangeListener listener : listenerList.getListeners(ChangeListener.class)) {
            listener.stateChanged(evt);
        }
    }
}
