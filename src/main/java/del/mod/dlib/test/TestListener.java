/*
 * Declares two DSubscribeEvent-marked handlers, one taking a night-vision scale modify event and
 * one a sun texture modify event.
 */
package del.mod.dlib.test;

import del.mod.dlib.events.DSubscribeEvent;
import del.mod.dlib.events.eventl.NightVisionScaleModifyEvent;
import del.mod.dlib.events.eventl.SunTextureModifyEvent;

public class TestListener {
    @DSubscribeEvent
    public void nightVisionScale(NightVisionScaleModifyEvent event) {

    }

    @DSubscribeEvent
    public void sunLocation(SunTextureModifyEvent event) {

    }
}
