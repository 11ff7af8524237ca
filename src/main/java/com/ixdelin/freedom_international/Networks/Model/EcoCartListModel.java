/*
 * Holds one cart row in memory. The product id and the quantity are ints, and the other values are
 * kept as the strings the table stores. Only the quantity can change: the cart adapter sets it and
 * then asks for a database update.
 */
package com.ixdelin.freedom_international.Networks.Model;

/**
 * One line of the cart as the cart table stores it.
 */
public class EcoCartListModel {
    /**
     * This is the cart table's primary key, and updates and removals find the row by it.
     */
    private int ecoCartProductId;
    private int quantity;
    /**
     * Prices stay as text, so the cart total needs ecoCartProductPrice to parse as a double; a
     * null or non-numeric price throws there.
     */
    private String point, size, color, specialPrice, ecoCartProductPrice;

    public EcoCartListModel(int ecoCartProductId, int quantity, String point, String size, String color,
                            String specialPrice, String ecoCartProductPrice) {
        this.ecoCartProductId = ecoCartProductId;
        this.quantity = quantity;
        this.point = point;
        this.size = size;
        this.color = color;
        this.specialPrice = specialPrice;
        this.ecoCartProductPrice = ecoCartProductPrice;
    }

    public int getEcoCartProductId() {
        return ecoCartProductId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getPoint() {
        return point;
    }

    public String getSize() {
        return size;
    }

    public String getColor() {
        return color;
    }

    public String getSpecialPrice() {
        return specialPrice;
    }

    public String getEcoCartProductPrice() {
        return ecoCartProductPrice;
    }
}
