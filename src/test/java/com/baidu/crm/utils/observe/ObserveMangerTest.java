package com.baidu.crm.utils.observe;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ObserveMangerTest {

    /** A form field as the interest pages have them: a text, or an upload with its own rule. */
    static class Field implements IObserveable<String> {
        String value;
        IVerifyRule rule;
        ObserveManger manger;

        void type(String text) {
            value = text;
            manger.onChange();
        }

        @Override
        public IVerifyRule getIVerifyRule() {
            return rule;
        }

        @Override
        public String getObserveValue() {
            return value;
        }

        @Override
        public void initObserve(ObserveManger observeManger) {
            manger = observeManger;
        }
    }

    private final List<String> states = new ArrayList<>();

    private ObserveManger manger(boolean checkAll, Field... fields) {
        ObserveManger manger = new ObserveManger();
        manger.setCheckAll(checkAll);
        for (Field field : fields) {
            manger.addObserve(field);
        }
        manger.setOnVerityListener(new OnVerityListener() {
            @Override
            public void onLegal() {
                states.add("legal");
            }

            @Override
            public void onIllegal() {
                states.add("illegal");
            }
        });
        return manger;
    }

    @Test
    public void checkAllNeedsEveryFieldToPassItsRule() {
        Field logo = new Field();
        Field other = new Field();
        // An upload passes only with a new picture, as InterestUploadView's rule says.
        other.rule = value -> value != null && !"old.jpg".equals(value);
        manger(true, logo, other);

        logo.type("logo.jpg");
        other.type("old.jpg");
        other.type("new.jpg");
        logo.type("");

        assertEquals(List.of("illegal", "illegal", "legal", "illegal"), states);
    }

    @Test
    public void withoutCheckAllOneFilledFieldIsEnough() {
        Field phone = new Field();
        Field email = new Field();
        manger(false, phone, email);

        email.type("a@127.0.0.1");
        email.type("");

        assertEquals(List.of("legal", "illegal"), states);
    }
}
