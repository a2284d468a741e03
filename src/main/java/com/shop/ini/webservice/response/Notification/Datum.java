/*
 * Represents one notification entry that Gson builds from JSON by reflection, with each field
 * bound to its snake_case key through @SerializedName and read or replaced through plain getters
 * and setters. Numeric fields are boxed Integer, so an absent key leaves null rather than 0, and
 * callers must null-check before unboxing. @Keep stops code shrinking from removing or renaming
 * the fields that this mapping depends on.
 */
package com.shop.ini.webservice.response.Notification;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class Datum {

    @SerializedName("id")
    private Integer id;
    @SerializedName("message")
    private String message;
    @SerializedName("message_type")
    private Integer messageType;
    @SerializedName("model")
    private String model;
    @SerializedName("order_id")
    private Integer orderId;
    @SerializedName("order_number")
    private String orderNumber;
    @SerializedName("status")
    private Integer status;
    @SerializedName("ticket_id")
    private Object ticketId;
    @SerializedName("ticket_number")
    private Object ticketNumber;
    /**
     * The server key is userid with no underscore, unlike order_id and ticket_id.
     */
    @SerializedName("userid")
    private Integer userid;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Object getTicketId() {
        return ticketId;
    }

    public void setTicketId(Object ticketId) {
        this.ticketId = ticketId;
    }

    public Object getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(Object ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

}
