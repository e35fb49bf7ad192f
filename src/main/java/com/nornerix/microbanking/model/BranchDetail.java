/*
 * Holds a branch record with a code and a name, stored by greenDAO through BranchDetailDao. A null
 * id means the record has not been inserted yet; inserting through the DAO sets it to the
 * generated row id.
 */
package com.nornerix.microbanking.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class BranchDetail {
    /**
     * Uses the wrapper Long so null can mean no row yet; BranchDetailDao leaves a null id unbound
     * so SQLite assigns one.
     */
    @Id
    private Long id;
    private String branchCode;
    private String name;

    /**
     * Needed alongside the full constructor; every field starts null.
     */
    public BranchDetail() {
    }

    /**
     * Arguments follow the column order id, branchCode, name, the order BranchDetailDao.readEntity
     * passes them in.
     */
    public BranchDetail(Long id, String branchCode, String name) {
        this.id = id;
        this.branchCode = branchCode;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
