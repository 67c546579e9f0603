package cn.net.vellazo.world.widget.Edit.mention.spanimpl;

/**
 * 实现该接口的Span为一体，不可分割。
 */
public interface IntegratedSpan {
}
