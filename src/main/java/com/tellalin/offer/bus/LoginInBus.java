package com.tellalin.offer.bus;

/**
 * login is 1 after login, 2 after logout, 3 when the user's information changed.
 */
public class LoginInBus {

    private int login;

    public LoginInBus(int login) {
        this.login = login;
    }

    public int getLogin() {
        return login;
    }
}
