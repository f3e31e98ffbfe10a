/*
 * A reusable title bar declared in XML. The two-argument constructor inflates the shared head
 * layout into itself and reads the title and right-hand text from the MyTitleBar styleable
 * attributes. It then routes taps on the back area and on the right text to a listener. That
 * listener is the hosting Context itself, cast to myTitleBarClickListener, so an activity that
 * puts this bar in its layout must implement the interface.
 */
package com.norbelix.dycarpassenger.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norbelix.dycarpassenger.R;

public class MyTitleBar extends RelativeLayout {

    private TextView title;
    private ImageView back;
    private myTitleBarClickListener listener;
    private LinearLayout headRepeatLeftTop;
    private TextView rightTextView;
    private String titleText;
    private String rightText;

    /**
     * Inflates no child views and sets no listener, so the setters below work only on a bar built
     * with the attribute constructor.
     */
    public MyTitleBar(Context context) {
        super(context);
    }

    public MyTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        listener = (myTitleBarClickListener)context;
        View view = View.inflate(context, R.layout.common_head_repeat, this);
        title = (TextView) view.findViewById(R.id.headRepeatTitle);
        headRepeatLeftTop=(LinearLayout)view.findViewById(R.id.headRepeatLeftTop);
        back=(ImageView)view.findViewById(R.id.back);
        rightTextView=(TextView)view.findViewById(R.id.rightText);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyTitleBar);
        // An attribute left unset yields null, which shows as empty text.
        titleText = a.getString(R.styleable.MyTitleBar_titleBarText);
        title.setText(titleText);

        rightText=a.getString(R.styleable.MyTitleBar_titleBarTextRight);
        rightTextView.setText(rightText);
        // Returns the TypedArray for reuse, so it has to come after both attribute reads.
        a.recycle();

        // The back icon and the area around it both call leftClick, so a tap on either gives the
        // same action.
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.leftClick();
            }
        });

        headRepeatLeftTop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.leftClick();
            }
        });

        rightTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.rightClick();
            }
        });
    }

    public void setLeftTopVisibility(boolean leftTopVisibility) {
        // INVISIBLE rather than GONE keeps the hidden area's space in the layout.
        headRepeatLeftTop.setVisibility(leftTopVisibility?View.VISIBLE:View.INVISIBLE);
    }
    public void setRightTopVisibility(boolean rightTopVisibility) {
        rightTextView.setVisibility(rightTopVisibility?View.VISIBLE:View.INVISIBLE);
    }
    public void setTitleText(String titleText) {
        title.setText(titleText);
    }

    public interface myTitleBarClickListener{
        void leftClick();

        void rightClick();
    }
}
