/*
 * Event class with no fields; constructing it has no side effects.
 */
package cn.net.vellazo.world.eventbus;

public class FinishHobbyEB {

    public FinishHobbyEB() {
    }
}
