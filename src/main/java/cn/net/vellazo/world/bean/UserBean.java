/*
 * Read-only account record: a long id, name, phone, token and username Strings, and a WalletsBean
 * reference returned as stored, or null when absent.
 */
package cn.net.vellazo.world.bean;

public class UserBean {
    private long id;
    private String name;
    private String phone;
    private String token;
    private String username;
    private WalletsBean wallets;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public WalletsBean getWallets() {
        return wallets;
    }
}
