/*
 * Mutable row model for one ticket in the list; each field starts null until the list observer
 * sets it.
 */
package app.ticket;

public final class TicketCard {

    public String date;

    public String status;

    public String productName;

    public String id;

    public String ticketNumber;
}
