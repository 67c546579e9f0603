/*
 * No loaded data travels with it; the class has no fields.
 */
package cn.net.vellazo.world.eventbus;

public class OnCategoryLoadSuccessEvent {

    public OnCategoryLoadSuccessEvent() {
    }
}
