/*
 * Holds the list of account details parsed from an accounts reply.
 */
package com.nornerix.microbanking.model;

import java.util.ArrayList;

public class AccountResponse {
    private ArrayList<AccountDetail> details;

    public ArrayList<AccountDetail> getDetails() {
        return details;
    }
}
