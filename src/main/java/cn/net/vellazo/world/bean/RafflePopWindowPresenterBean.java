/*
 * Holds a single int rewards value behind a getter and setter; it defaults to 0.
 */
package cn.net.vellazo.world.bean;

public class RafflePopWindowPresenterBean {

    private int rewards;
    public int getRewards() {
        return rewards;
    }

    public void setRewards(int rewards) {
        this.rewards = rewards;
    }

}
