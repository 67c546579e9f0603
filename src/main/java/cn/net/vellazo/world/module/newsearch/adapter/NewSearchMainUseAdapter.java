/*
 * Turns each recently used search string into a tag view for a FlowLayout. It inflates
 * layout_search_main_use, whose root must be a TextView for the cast, and sets the string as its
 * text.
 */
package cn.net.vellazo.world.module.newsearch.adapter;

import android.view.View;
import android.widget.TextView;

import cn.net.vellazo.world.R;
import cn.net.vellazo.world.widget.flowlayout.FlowLayout;
import cn.net.vellazo.world.widget.flowlayout.TagAdapter;

import java.util.List;

public class NewSearchMainUseAdapter extends TagAdapter<String>{

  public NewSearchMainUseAdapter(List<String> datas) {
    super(datas);
  }

  @Override
  public View getView(FlowLayout parent, int position, String t) {

    TextView tv = (TextView) View.inflate(parent.getContext(),R.layout.layout_search_main_use,
      null);
    tv.setText(t);
    return tv;
  }
}
