/*
 * Runs a cascading province, city and district picker inside a popup built from a data-bound
 * layout. The region tree is parsed once from an XML resource into a static map that all instances
 * share. The lists follow one chain. updateCities fills the city wheel from the current province
 * and calls updateDistricts. updateDistricts fills the district wheel from the current city and
 * calls updateDistrict, which reports the three names. setItems resets a wheel to its first item,
 * so moving a higher wheel always restarts the wheels below it.
 */
package library.tools.viewWidget;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.tk.education.R;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import library.tools.viewWidget.selectAddr.WheelView;

/**
 * Full-screen popup with province, city and district wheels (R.xml.region_data). Every change of a
 * wheel is reported through IcallBack.setSelect; the save button calls IcallBack.setSave, cancel
 * or a touch outside the panel closes it.
 */
public class PopAddrSelect extends PopupWindow implements WheelView.OnWheelChangedListener {

    public interface IcallBack {
        void setSelect(String province, String city, String district);

        void setSave(View view);
    }

    /** province -> city -> districts, in file order. */
    private static Map<String, Map<String, List<String>>> regions;

    private final IcallBack callBack;
    private final WheelView provinceWheel;
    private final WheelView cityWheel;
    private final WheelView districtWheel;
    private final List<String> provinces;
    /**
     * A copy of the current province's city names, kept in the same order as the city wheel so
     * wheel indices can be used on it.
     */
    private List<String> cities = new ArrayList<>();
    /**
     * This is the list held inside the shared regions map, not a copy, so it must not be modified.
     */
    private List<String> districts = new ArrayList<>();
    private String mCurrentProviceName = "";
    private String mCurrentCityName = "";
    /**
     * Each name is "" while its wheel has no items.
     */
    private String mCurrentDistrictName = "";

    public PopAddrSelect(Context context, Object viewModel, int layoutId, IcallBack callBack) {
        super(context);
        this.callBack = callBack;
        // The layout is inflated without a parent, and the popup sets its own width and height
        // below.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false);
        binding.setVariable(17, viewModel);
        View contentView = binding.getRoot();
        provinceWheel = contentView.findViewById(R.id.id_province);
        cityWheel = contentView.findViewById(R.id.id_city);
        districtWheel = contentView.findViewById(R.id.id_district);
        final View panel = contentView.findViewById(R.id.popAddrLayout);
        contentView.findViewById(R.id.cancletv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopAddrSelect.this.callBack.setSave(v);
            }
        });
        // A click on the full-screen root dismisses the popup. The panel is made clickable so that
        // clicks inside it are consumed and only taps outside the panel close it.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        panel.setClickable(true);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable, outside-touchable and a non-null background together let the back key and
        // outside touches dismiss the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The keys come out in file order because loadRegions fills LinkedHashMaps.
        provinces = new ArrayList<>(loadRegions(context).keySet());
        provinceWheel.setItems(provinces);
        // Listeners are added after setItems, and setItems never notifies. The explicit
        // updateCities call fills the lower wheels and sends the first setSelect.
        provinceWheel.addChangingListener(this);
        cityWheel.addChangingListener(this);
        districtWheel.addChangingListener(this);
        updateCities();
    }

    /**
     * Synchronized so that concurrent first uses parse only once; later calls return the cached
     * map. If parsing fails, regions stays null and the next popup tries again.
     */
    private static synchronized Map<String, Map<String, List<String>>> loadRegions(Context context) {
        if (regions != null) {
            return regions;
        }
        Map<String, Map<String, List<String>>> result = new LinkedHashMap<>();
        XmlResourceParser parser = context.getResources().getXml(R.xml.region_data);
        try {
            Map<String, List<String>> province = null;
            // Only start tags matter. City tags attach to the most recent province tag, whatever
            // the nesting.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                // A province's "cities" attribute creates its cities up front with empty district
                // lists. For example, cities="X,Y" gives {X:[], Y:[]}.
                if ("province".equals(parser.getName())) {
                    province = new LinkedHashMap<>();
                    result.put(parser.getAttributeValue(null, "name"), province);
                    String cities = parser.getAttributeValue(null, "cities");
                    if (cities != null) {
                        for (String city : cities.split(",")) {
                            province.put(city, new ArrayList<String>());
                        }
                    }
                } else if ("city".equals(parser.getName()) && province != null) {
                    // A city tag sets or replaces that city's district list. Replacing an existing
                    // key keeps its original position, so X,Y followed by a city tag for Y with
                    // districts="p,q" gives {X:[], Y:[p,q]}. City tags before any province are
                    // skipped.
                    String districts = parser.getAttributeValue(null, "districts");
                    province.put(parser.getAttributeValue(null, "name"), districts == null
                            ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(districts.split(","))));
                }
            }
        } catch (Exception e) {
            // Any parse or I/O failure ends the popup's construction with an unchecked exception.
            throw new IllegalStateException("region data can't be read", e);
        } finally {
            parser.close();
        }
        regions = result;
        return regions;
    }

    private void updateCities() {
        // The wheel index is 0 after setItems, or wherever the user dragged it, and it stays
        // within range because setCurrentItem clamps it.
        mCurrentProviceName = provinces.isEmpty() ? "" : provinces.get(provinceWheel.getCurrentItem());
        Map<String, List<String>> cityMap = regions.get(mCurrentProviceName);
        cities = cityMap == null ? new ArrayList<String>() : new ArrayList<>(cityMap.keySet());
        cityWheel.setItems(cities);
        updateDistricts();
    }

    private void updateDistricts() {
        mCurrentCityName = cities.isEmpty() ? "" : cities.get(cityWheel.getCurrentItem());
        // Both lookups are null-safe, so a city missing from the map leads to an empty district
        // wheel.
        List<String> list = regions.get(mCurrentProviceName) == null ? null : regions.get(mCurrentProviceName).get(mCurrentCityName);
        districts = list == null ? new ArrayList<String>() : list;
        districtWheel.setItems(districts);
        updateDistrict();
    }

    private void updateDistrict() {
        mCurrentDistrictName = districts.isEmpty() ? "" : districts.get(districtWheel.getCurrentItem());
        // Reported at the end of every cascade, so each wheel change produces exactly one
        // setSelect.
        callBack.setSelect(mCurrentProviceName, mCurrentCityName, mCurrentDistrictName);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // A province change rebuilds both lower wheels and a city change rebuilds only districts.
        // Any other wheel is treated as the district wheel.
        if (wheel == provinceWheel) {
            updateCities();
        } else if (wheel == cityWheel) {
            updateDistricts();
        } else {
            updateDistrict();
        }
    }

    /** Shows (View.VISIBLE) or hides the district wheel. */
    public void setIsShowDistrict(int visibility) {
        // Hiding the wheel leaves its items in place, so setSelect still reports the selected
        // district.
        districtWheel.setVisibility(visibility);
    }

    public String getmCurrentProviceName() {
        return mCurrentProviceName;
    }

    public String getmCurrentCityName() {
        return mCurrentCityName;
    }

    public String getmCurrentDistrictName() {
        return mCurrentDistrictName;
    }
}
