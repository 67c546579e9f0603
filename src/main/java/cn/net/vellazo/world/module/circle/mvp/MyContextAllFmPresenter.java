/*
 * Declares an empty class with no members and no superclass.
 */
package cn.net.vellazo.world.module.circle.mvp;

public class MyContextAllFmPresenter {
}
