/*
 * Callbacks reporting that a tag was checked or unchecked, by adapterPosition and position.
 */
package cn.net.vellazo.world.module.mine.adapter;

public interface IPhoneTypeEditListener {

    void getCheckedTagListener(int adapterPosition, int position);
    void getCheckedFalseTagListener(int adapterPosition, int position);
}
