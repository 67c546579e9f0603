/*
 * Declares an interface with no members; NewCircleModuleListPresenter builds on
 * NewCircleModuleItemContacts instead.
 */
package cn.net.vellazo.world.module.newcircle.mvp;

public interface NewCircleModuleListContacts {
}
