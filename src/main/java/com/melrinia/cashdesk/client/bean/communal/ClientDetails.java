/*
 * Extends the client record with dwelling and supply data: apartment, building, house, town,
 * living space and room count, phone, a list of services, and substation, feeder and transformer
 * labels. Values are stored and returned as given; only the id getter derives its result, with the
 * same fallback as Client. Numeric dwelling values use BigDecimal, so a fractional area such as
 * 54.3 keeps its exact decimal form.
 */
package com.melrinia.cashdesk.client.bean.communal;

import java.math.BigDecimal;
import java.util.List;

public class ClientDetails {

    private String          address;
    /**
     * Held as BigDecimal, so comparisons should use compareTo, since equals treats 2 and 2.0 as
     * different because their scales differ.
     */
    private BigDecimal      apartment;
    private String          building;
    private String          feeder;
    private String          house;
    private Long            id;
    private BigDecimal      livingSpace;
    private String          name;
    private BigDecimal      numberOfRooms;
    private String          personalAccount;
    private String          phoneNumber;
    /**
     * The setter stores the list reference it is given and the getter returns that same reference,
     * so changes a caller makes to the list are seen through this object; it is null until set.
     */
    private List<ClientService> services;
    private String          substation;
    private String          town;
    private String          transformer;

    public String getAddress() {
        return address;
    }

    public BigDecimal getApartment() {
        return apartment;
    }

    public String getBuilding() {
        return building;
    }

    public String getFeeder() {
        return feeder;
    }

    public String getHouse() {
        return house;
    }

    /**
     * Returns the numeric id as text, or the personal account when the id is null; a null result
     * means both are unset.
     */
    public String getId() {
        return id == null ? personalAccount : String.valueOf(id);
    }

    public BigDecimal getLivingSpace() {
        return livingSpace;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getNumberOfRooms() {
        return numberOfRooms;
    }

    public String getPersonalAccount() {
        return personalAccount;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public List<ClientService> getServices() {
        return services;
    }

    public String getSubstation() {
        return substation;
    }

    public String getTown() {
        return town;
    }

    public String getTransformer() {
        return transformer;
    }

    public void setAddress(final String address) {
        this.address = address;
    }

    public void setApartment(final BigDecimal apartment) {
        this.apartment = apartment;
    }

    public void setBuilding(final String building) {
        this.building = building;
    }

    public void setFeeder(final String feeder) {
        this.feeder = feeder;
    }

    public void setHouse(final String house) {
        this.house = house;
    }

    /**
     * Takes a Long while the getter returns a String, so a value set here comes back through
     * String.valueOf, e.g. 1005L reads as "1005".
     */
    public void setId(final Long id) {
        this.id = id;
    }

    public void setLivingSpace(final BigDecimal livingSpace) {
        this.livingSpace = livingSpace;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setNumberOfRooms(final BigDecimal numberOfRooms) {
        this.numberOfRooms = numberOfRooms;
    }

    public void setPersonalAccount(final String personalAccount) {
        this.personalAccount = personalAccount;
    }

    public void setPhoneNumber(final String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setServices(final List<ClientService> services) {
        this.services = services;
    }

    public void setSubstation(final String substation) {
        this.substation = substation;
    }

    public void setTown(final String town) {
        this.town = town;
    }

    public void setTransformer(final String transformer) {
        this.transformer = transformer;
    }
}
