/*
 * Supplies list rows that each show a title, a subtitle and an icon, taken from three parallel
 * arrays at the same position.
 */
package androidsrc.com.CompilerConstruction;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class ChapterAdapter extends ArrayAdapter<String> {

    private final Activity activity;
    private final String[] titles;
    private final String[] subtitles;
    private final Integer[] icons;

    /**
     * Only the titles array goes to the base adapter, so the row count follows its length; the
     * subtitle and icon arrays must be at least that long or getView throws
     * ArrayIndexOutOfBoundsException.
     */
    public ChapterAdapter(Activity activity, String[] list, String[]subt , Integer[] imageIds) {
        super(activity, R.layout.mylist, list);

        this.activity = activity;
        this.titles = list;
        this.subtitles = subt;
        this.icons = imageIds;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = activity.getLayoutInflater();

        // A fresh row is inflated on every call rather than reusing the recycled view.
        View rowView = inflater.inflate(R.layout.mylist, null, true);
        TextView chapterName = rowView.findViewById(R.id.title);

        ImageView imageIcon = rowView.findViewById(R.id.icon);


        TextView chapterTitle = rowView.findViewById(R.id.subtitle);

        chapterName.setText(titles[position]);

        imageIcon.setImageResource(icons[position]);
        chapterTitle.setText(subtitles[position]);

        return rowView;

    }

}
