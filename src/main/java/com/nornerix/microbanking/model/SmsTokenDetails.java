/*
 * greenDAO entity for one row of the SMS_TOKEN_DETAILS table, holding a client, an SMS number and
 * a key under a generated id.
 */
package com.nornerix.microbanking.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class SmsTokenDetails {
    /**
     * Null until the entity is inserted; the DAO then writes the new row id back here.
     */
    @Id
    private Long id;
    private String client;
    private String smsNumber;
    private String key;

    /**
     * No-argument constructor; the DAO uses the four-argument one when it reads a row.
     */
    public SmsTokenDetails() {
    }

    public SmsTokenDetails(Long id, String client, String smsNumber, String key) {
        this.id = id;
        this.client = client;
        this.smsNumber = smsNumber;
        this.key = key;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getSmsNumber() {
        return smsNumber;
    }

    public void setSmsNumber(String smsNumber) {
        this.smsNumber = smsNumber;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
