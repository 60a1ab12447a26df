/*
 * Builds a single command tree under the root name "dlib" and registers it with the dispatcher
 * each time the Forge command-registration event is posted. Every leaf handler writes directly
 * into public static fields of RenEven or DbgHeightmapView, so any code reading those fields sees
 * the new value after a command runs. The nine transform nodes and testRenders assign values
 * without sending any reply. The dbgHeightmapRender subtree gives each setting two forms: a bare
 * form that reports the current value, and an argument form that assigns the value and then
 * reports it.
 */
package del.mod.dlib.fgevents;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.FloatArgumentType;

import del.mod.dlib.dtl.DbgHeightmapView;
import del.mod.dlib.ren.RenEven;
import del.mod.dlib.types.DColor;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber( bus = Mod.EventBusSubscriber.Bus.FORGE )
public class DLibEventsForge
{

/**
 * Must stay static, since the subscriber annotation on the class registers only static handler
 * methods; the event bus calls it with the event that carries the dispatcher.
 */
@SubscribeEvent
public static void
registerCommands( RegisterCommandsEvent ev )
{
  // Goes to standard output, not a logger, and prints once for every posting of the event.
  System.out.println("Registering dlib command");
  // The tree is added only to the dispatcher carried by this event.
  CommandDispatcher<CommandSourceStack> dispatcher = ev.getDispatcher();

  // Each of the nine transform nodes is a name node followed by a float node called "value", and
  // only the float node executes. So "/dlib _scaleY 2.5" sets RenEven.scaleY to 2.5f, while "/dlib
  // _scaleY" alone is incomplete; "/dlib" and "/dlib dbg" also have no handler of their own.
  // floatArg() has no bounds, so negative values pass through. The string given to getFloat or
  // getBool must match the name given to m_82129_, or the lookup fails at run time. These handlers
  // return 0 and send nothing.
  dispatcher.register(
    Commands.m_82127_("dlib")
    .then( Commands.m_82127_("_offsetX")
      .then( Commands.m_82129_("value", FloatArgumentType.floatArg())
      .executes(ctx -> { RenEven.offsetX = FloatArgumentType.getFloat(ctx, "value"); return 0; }) ))
    .then( Commands.m_82127_("_offsetY")
      .then( Commands.m_82129_("value", FloatArgumentType.floatArg())
      .executes(ctx -> { RenEven.offsetY = FloatArgumentType.getFloat(ctx, "value"); return 0; }) ))
    .then( Commands.m_82127_("_offsetZ")
      .then( Commands.m_82129_("value", FloatArgumentType.floatArg())
      .executes(ctx -> { RenEven.offsetZ = FloatArgumentType.getFloat(ctx, "value"); return 0; }) ))
    .then( Commands.m_82127_("_rotX")
      .then( Commands.m_82129_("value", FloatArgumentType.floatArg())
      .executes(ctx -> { RenEven.rotX = FloatArgumentType.getFloat(ctx, "value"); return 0; }) ))
    .then( Commands.m_82127_("_rotY")
      .then( Commands.m_82129_("value", FloatArgumentType.floatArg())
      .executes(ctx -> { RenEven.rotY = FloatArgumentType.getFloat(ctx, "value"); return 0; }) ))
    .then( Commands.m_82127_("_rotZ")
      .then( Commands.m_82129_("value", FloatArgumentType.floatArg())
      .executes(ctx -> { RenEven.rotZ = FloatArgumentType.getFloat(ctx, "value"); return 0; }) ))
    .then( Commands.m_82127_("_scaleX")
      .then( Commands.m_82129_("value", FloatArgumentType.floatArg())
      .executes(ctx -> { RenEven.scaleX = FloatArgumentType.getFloat(ctx, "value"); return 0; }) ))
    .then( Commands.m_82127_("_scaleY")
      .then( Commands.m_82129_("value", FloatArgumentType.floatArg())
      .executes(ctx -> { RenEven.scaleY = FloatArgumentType.getFloat(ctx, "value"); return 0; }) ))
    .then( Commands.m_82127_("_scaleZ")
      .then( Commands.m_82129_("value", FloatArgumentType.floatArg())
      .executes(ctx -> { RenEven.scaleZ = FloatArgumentType.getFloat(ctx, "value"); return 0; }) ))
    .then( Commands.m_82127_("dbg")
      .then( Commands.m_82127_("testRenders")
        .then( Commands.m_82129_("val", BoolArgumentType.bool())
        .executes(ctx -> { RenEven.enabled = BoolArgumentType.getBool(ctx, "val"); return 0; }) ))
      .then( Commands.m_82127_("dbgRender")
        .then( Commands.m_82127_("dbgHeightmapRender")
            .then( Commands.m_82127_("enabled")
                .executes( (ctx) -> {
                    // The supplier names DbgHeightmapView.enabled directly, so it reads the field
                    // when invoked instead of capturing a copy. The key enabledGet gets the word
                    // "enabled" or "disabled" as its only extra argument.
                    ctx.getSource().m_288197_(() -> Component.m_237110_("dlib.command.dbgHeightmapRender.enabledGet", 
                        DbgHeightmapView.enabled ? "enabled" : "disabled"), false);

                    // The numeric result mirrors the flag, 1 when set and 0 when clear, so
                    // anything using the command result can test the state without parsing the
                    // message.
                    return DbgHeightmapView.enabled ? 1 : 0;
                })
                .then( Commands.m_82129_("enabled", BoolArgumentType.bool())
                    .executes( (ctx) -> {
                        // The argument node reuses its parent's name "enabled", and getBool reads
                        // the parsed boolean by that name. bool() accepts only true or false; any
                        // other word fails parsing and this handler never runs.
                        DbgHeightmapView.enabled = BoolArgumentType.getBool(ctx, "enabled");

                        // Built after the assignment, so the enabledSet reply reports the value
                        // just stored rather than the previous one.
                        ctx.getSource().m_288197_(() -> Component.m_237110_("dlib.command.dbgHeightmapRender.enabledSet", 
                            DbgHeightmapView.enabled ? "enabled" : "disabled"), false);

                        // Returns 1 whatever value was written, unlike the bare form, whose result
                        // follows the flag.
                        return 1;
                    })
                )
            )
            .then( Commands.m_82127_("color.worldSurfaceWg")
                .executes( (ctx) -> {
                    // A colour read joins its four channel accessors with single spaces. For
                    // example, r=1, g=0.5, b=0, a=1 becomes "1.0 0.5 0.0 1.0". The colorGet key
                    // receives the setting's name first and that string second.
                    ctx.getSource().m_288197_(() -> Component.m_237110_("dlib.command.dbgHeightmapRender.colorGet", 
                        "worldSurfaceWg", 
                        DbgHeightmapView.worldSurfaceWg.r() + " " + DbgHeightmapView.worldSurfaceWg.g() + " " + DbgHeightmapView.worldSurfaceWg.b() + " " + DbgHeightmapView.worldSurfaceWg.a()), false);


                    // Colour reads return 0, while the enabled read returns 1 or 0 depending on
                    // the state.
                    return 0;
                })
                .then( Commands.m_82129_("colorR", FloatArgumentType.floatArg(0, 1))
                        .then( Commands.m_82129_("colorG", FloatArgumentType.floatArg(0, 1))
                            .then( Commands.m_82129_("colorB", FloatArgumentType.floatArg(0, 1))
                                .then( Commands.m_82129_("colorA", FloatArgumentType.floatArg(0, 1))
                                    .executes( (ctx) -> {
                                        // Reached only when colorA is also given. For example,
                                        // "/dlib dbg dbgRender dbgHeightmapRender
                                        // color.worldSurfaceWg 0 0 1 0.5" calls DColor.rgba(0, 0,
                                        // 1, 0.5). floatArg(0, 1) rejects a value such as 1.5
                                        // during parsing, so this lambda never sees a channel
                                        // outside 0..1.
                                        DbgHeightmapView.worldSurfaceWg = DColor.rgba(
                                            FloatArgumentType.getFloat(ctx, "colorR"),
                                            FloatArgumentType.getFloat(ctx, "colorG"),
                                            FloatArgumentType.getFloat(ctx, "colorB"),
                                            FloatArgumentType.getFloat(ctx, "colorA")
                                        );

                                        // The echoed channels are read back from the stored field
                                        // after the assignment, so the reply shows what the DColor
                                        // returned by rgba holds rather than the raw argument
                                        // text.
                                        ctx.getSource().m_288197_(() -> Component.m_237110_("dlib.command.dbgHeightmapRender.colorSet", 
                                            "worldSurfaceWg", 
                                            DbgHeightmapView.worldSurfaceWg.r() + " " + DbgHeightmapView.worldSurfaceWg.g() + " " + DbgHeightmapView.worldSurfaceWg.b() + " " + DbgHeightmapView.worldSurfaceWg.a()), false);


                                        // Both set forms of a colour return 1, while colour reads
                                        // return 0.
                                        return 1;
                                    })

                                )
                                .executes( (ctx) -> {
                                    // This executes is attached to the colorB node, after its
                                    // colorA child, so input that ends at blue lands here. For
                                    // example, "… color.worldSurfaceWg 1 0.5 0" calls
                                    // DColor.rgb(1, 0.5, 0), and the alpha in the reply is
                                    // whatever that factory assigns.
                                    DbgHeightmapView.worldSurfaceWg = DColor.rgb(
                                        FloatArgumentType.getFloat(ctx, "colorR"),
                                        FloatArgumentType.getFloat(ctx, "colorG"),
                                        FloatArgumentType.getFloat(ctx, "colorB")
                                    );

                                    // Uses the same colorSet reply as the four-value form, which
                                    // shows the user the alpha the three-value path produced.
                                    ctx.getSource().m_288197_(() -> Component.m_237110_("dlib.command.dbgHeightmapRender.colorSet", 
                                        "worldSurfaceWg", 
                                        DbgHeightmapView.worldSurfaceWg.r() + " " + DbgHeightmapView.worldSurfaceWg.g() + " " + DbgHeightmapView.worldSurfaceWg.b() + " " + DbgHeightmapView.worldSurfaceWg.a()), false);


                                    return 1;
                                })
                            )
                        )
                )
            )
            .then( Commands.m_82127_("color.worldSurface")
                .executes( (ctx) -> {
                    // Repeats the worldSurfaceWg pattern against the worldSurface field. The name
                    // string in the message and the field read are not tied together, so both must
                    // be changed together when copying a branch.
                    ctx.getSource().m_288197_(() -> Component.m_237110_("dlib.command.dbgHeightmapRender.colorGet", 
                        "worldSurface", 
                        DbgHeightmapView.worldSurface.r() + " " + DbgHeightmapView.worldSurface.g() + " " + DbgHeightmapView.worldSurface.b() + " " + DbgHeightmapView.worldSurface.a()), false);

                    // Returns 0, as every colour read in this tree does.
                    return 0;
                })
                .then( Commands.m_82129_("colorR", FloatArgumentType.floatArg(0, 1))
                    .then( Commands.m_82129_("colorG", FloatArgumentType.floatArg(0, 1))
                        .then( Commands.m_82129_("colorB", FloatArgumentType.floatArg(0, 1))
                            .then( Commands.m_82129_("colorA", FloatArgumentType.floatArg(0, 1))
                                .executes( (ctx) -> {
                                    // The argument names colorR through colorA repeat in every
                                    // colour branch. Each branch is a separate node path, so the
                                    // getFloat calls here see only values parsed under
                                    // color.worldSurface.
                                    DbgHeightmapView.worldSurface = DColor.rgba(
                                        FloatArgumentType.getFloat(ctx, "colorR"),
                                        FloatArgumentType.getFloat(ctx, "colorG"),
                                        FloatArgumentType.getFloat(ctx, "colorB"),
                                        FloatArgumentType.getFloat(ctx, "colorA")
                                    );

                                    // The reply repeats "worldSurface" as the name argument,
                                    // matching the field just written.
                                    ctx.getSource().m_288197_(() -> Component.m_237110_("dlib.command.dbgHeightmapRender.colorSet", 
                                        "worldSurface", 
                                        DbgHeightmapView.worldSurface.r() + " " + DbgHeightmapView.worldSurface.g() + " " + DbgHeightmapView.worldSurface.b() + " " + DbgHeightmapView.worldSurface.a()), false);


                                    return 1;
                                })

                            )
                            .executes( (ctx) -> {
                                // With blue as the last argument, DColor.rgb replaces
                                // worldSurface. For example, "0.2 0.4 0.6" gives rgb(0.2, 0.4,
                                // 0.6).
                                DbgHeightmapView.worldSurface = DColor.rgb(
                                    FloatArgumentType.getFloat(ctx, "colorR"),
                                    FloatArgumentType.getFloat(ctx, "colorG"),
                                    FloatArgumentType.getFloat(ctx, "colorB")
                                );

                                ctx.getSource().m_288197_(() -> Component.m_237110_("dlib.command.dbgHeightmapRender.colorSet", 
                                    "worldSurface", 
                                    DbgHeightmapView.worldSurface.r() + " " + DbgHeightmapView.worldSurface.g() + " " + DbgHeightmapView.worldSurface.b() + " " + DbgHeightmapView.worldSurface.a()), false);


                                // The three-value set also returns 1, matching the four-value set.
                                return 1;
                            })
                        )
                    )
                )
            )
            .then( Commands.m_82127_("color.oceanFloor")
                .executes( (ctx) -> {
                    // Reads oceanFloor and reports it under the name "oceanFloor", in the same
                    // space-separated channel format.
                    ctx.getSource().m_288197_(() -> Component.m_237110_("dlib.command.dbgHeightmapRender.colorGet", 
                        "oceanFloor", 
                        DbgHeightmapView.oceanFloor.r() + " " + DbgHeightmapView.oceanFloor.g() + " " + DbgHeightmapView.oceanFloor.b() + " " + DbgHeightmapView.oceanFloor.a()), false);

                    // Read result is 0.
                    return 0;
                })
                .then( Commands.m_82129_("colorR", FloatArgumentType.floatArg(0, 1))
                    .then( Commands.m_82129_("colorG", FloatArgumentType.floatArg(0, 1))
                        .then( Commands.m_82129_("colorB", FloatArgumentType.floatArg(0, 1))
                            .then( Commands.m_82129_("colorA", FloatArgumentType.floatArg(0, 1))
                                .executes( (ctx) -> {
                                    // Writes only oceanFloor; the Wg variant further down is a
                                    // separate field with its own subtree and arguments.
                                    DbgHeightmapView.oceanFloor = DColor.rgba(
                                        FloatArgumentType.getFloat(ctx, "colorR"),
                                        FloatArgumentType.getFloat(ctx, "colorG"),
                                        FloatArgumentType.getFloat(ctx, "colorB"),
                                        FloatArgumentType.getFloat(ctx, "colorA")
                                    );

                                    ctx.getSource().m_288197_(() -> Component.m_237110_("dlib.command.dbgHeightmapRender.colorSet", 
                                        "oceanFloor", 
                                        DbgHeightmapView.oceanFloor.r() + " " + DbgHeightmapView.oceanFloor.g() + " " + DbgHeightmapView.oceanFloor.b() + " " + DbgHeightmapView.oceanFloor.a()), false);


                                    return 1;
                                })

                            )
                            .executes( (ctx) -> {
                                // Three channels route through DColor.rgb; any channel outside
                                // 0..1 is rejected during parsing before this point.
                                DbgHeightmapView.oceanFloor = DColor.rgb(
                                    FloatArgumentType.getFloat(ctx, "colorR"),
                                    FloatArgumentType.getFloat(ctx, "colorG"),
                                    FloatArgumentType.getFloat(ctx, "colorB")
                                );

                                ctx.getSource().m_288197_(() -> Component.m_237110_("dlib.command.dbgHeightmapRender.colorSet", 
                                    "oceanFloor", 
                                    DbgHeightmapView.oceanFloor.r() + " " + DbgHeightmapView.oceanFloor.g() + " " + DbgHeightmapView.oceanFloor.b() + " " + DbgHeightmapView.oceanFloor.a()), false);


                                // Returns 1 after a successful three-value set of oceanFloor.
                                return 1;
                            })
                        )
                    )
                )
            )
            .then( Commands.m_82127_("color.oceanFloorWg")
                .executes( (ctx) -> {
                    // Same read pattern, for the oceanFloorWg field.
                    ctx.getSource().m_288197_(() -> Component.m_237110_("dlib.command.dbgHeightmapRender.colorGet", 
                        "oceanFloorWg", 
                        DbgHeightmapView.oceanFloorWg.r() + " " + DbgHeightmapView.oceanFloorWg.g() + " " + DbgHeightmapView.oceanFloorWg.b() + " " + DbgHeightmapView.oceanFloorWg.a()), false);

                    return 0;
                })
                .then( Commands.m_82129_("colorR", FloatArgumentType.floatArg(0, 1))
                    .then( Commands.m_82129_("colorG", FloatArgumentType.floatArg(0, 1))
                        .then( Commands.m_82129_("colorB", FloatArgumentType.floatArg(0, 1))
                            .then( Commands.m_82129_("colorA", FloatArgumentType.floatArg(0, 1))
                                .executes( (ctx) -> {
                                    // Four bounded floats become oceanFloorWg through DColor.rgba.
                                    // For example, "1 1 1 0" gives rgba(1, 1, 1, 0).
                                    DbgHeightmapView.oceanFloorWg = DColor.rgba(
                                        FloatArgumentType.getFloat(ctx, "colorR"),
                                        FloatArgumentType.getFloat(ctx, "colorG"),
                                        FloatArgumentType.getFloat(ctx, "colorB"),
                                        FloatArgumentType.getFloat(ctx, "colorA")
                                    );

                                    ctx.getSource().m_288197_(() -> Component.m_237110_("dlib.command.dbgHeightmapRender.colorSet", 
                                        "oceanFloorWg", 
                                        DbgHeightmapView.oceanFloorWg.r() + " " + DbgHeightmapView.oceanFloorWg.g() + " " + DbgHeightmapView.oceanFloorWg.b() + " " + DbgHeightmapView.oceanFloorWg.a()), false);


                                    return 1;
                                })

                            )
                            .executes( (ctx) -> {
                                // The three-value form for oceanFloorWg; the alpha comes from
                                // DColor.rgb, not from any argument.
                                DbgHeightmapView.oceanFloorWg = DColor.rgb(
                                    FloatArgumentType.getFloat(ctx, "colorR"),
                                    FloatArgumentType.getFloat(ctx, "colorG"),
                                    FloatArgumentType.getFloat(ctx, "colorB")
                                );

                                // The reply names "oceanFloorWg", and the channels are read after
                                // the write.
                                ctx.getSource().m_288197_(() -> Component.m_237110_("dlib.command.dbgHeightmapRender.colorSet", 
                                    "oceanFloorWg", 
                                    DbgHeightmapView.oceanFloorWg.r() + " " + DbgHeightmapView.oceanFloorWg.g() + " " + DbgHeightmapView.oceanFloorWg.b() + " " + DbgHeightmapView.oceanFloorWg.a()), false);


                                return 1;
                            })
                        )
                    )
                )
            )
            .then( Commands.m_82127_("color.motionBlocking")
                .executes( (ctx) -> {
                    // Reads motionBlocking; the getter order r, g, b, a fixes the order of the
                    // four numbers in the message.
                    ctx.getSource().m_288197_(() -> Component.m_237110_("dlib.command.dbgHeightmapRender.colorGet", 
                        "motionBlocking", 
                        DbgHeightmapView.motionBlocking.r() + " " + DbgHeightmapView.motionBlocking.g() + " " + DbgHeightmapView.motionBlocking.b() + " " + DbgHeightmapView.motionBlocking.a()), false);

                    return 0;
                })
                .then( Commands.m_82129_("colorR", FloatArgumentType.floatArg(0, 1))
                    .then( Commands.m_82129_("colorG", FloatArgumentType.floatArg(0, 1))
                        .then( Commands.m_82129_("colorB", FloatArgumentType.floatArg(0, 1))
                            .then( Commands.m_82129_("colorA", FloatArgumentType.floatArg(0, 1))
                                .executes( (ctx) -> {
                                    // Replaces motionBlocking with a four-channel colour; a
                                    // missing fourth value falls through to the three-value
                                    // handler on the colorB node instead.
                                    DbgHeightmapView.motionBlocking = DColor.rgba(
                                        FloatArgumentType.getFloat(ctx, "colorR"),
                                        FloatArgumentType.getFloat(ctx, "colorG"),
                                        FloatArgumentType.getFloat(ctx, "colorB"),
                                        FloatArgumentType.getFloat(ctx, "colorA")
                                    );

                                    ctx.getSource().m_288197_(() -> Component.m_237110_("dlib.command.dbgHeightmapRender.colorSet", 
                                        "motionBlocking", 
                                        DbgHeightmapView.motionBlocking.r() + " " + DbgHeightmapView.motionBlocking.g() + " " + DbgHeightmapView.motionBlocking.b() + " " + DbgHeightmapView.motionBlocking.a()), false);


                                    return 1;
                                })

                            )
                            .executes( (ctx) -> {
                                // The three-value set of motionBlocking follows the same rgb path
                                // as the other colours.
                                DbgHeightmapView.motionBlocking = DColor.rgb(
                                    FloatArgumentType.getFloat(ctx, "colorR"),
                                    FloatArgumentType.getFloat(ctx, "colorG"),
                                    FloatArgumentType.getFloat(ctx, "colorB")
                                );

                                ctx.getSource().m_288197_(() -> Component.m_237110_("dlib.command.dbgHeightmapRender.colorSet", 
                                    "motionBlocking", 
                                    DbgHeightmapView.motionBlocking.r() + " " + DbgHeightmapView.motionBlocking.g() + " " + DbgHeightmapView.motionBlocking.b() + " " + DbgHeightmapView.motionBlocking.a()), false);


                                // Returns 1.
                                return 1;
                            })
                        )
                    )
                )
            )
            .then( Commands.m_82127_("color.motionBlockingNoLeaves")
                .executes( (ctx) -> {
                    // Reads motionBlockingNoLeaves, the last colour setting in this subtree, in
                    // the same channel format.
                    ctx.getSource().m_288197_(() -> Component.m_237110_("dlib.command.dbgHeightmapRender.colorGet", 
                        "motionBlockingNoLeaves", 
                        DbgHeightmapView.motionBlockingNoLeaves.r() + " " + DbgHeightmapView.motionBlockingNoLeaves.g() + " " + DbgHeightmapView.motionBlockingNoLeaves.b() + " " + DbgHeightmapView.motionBlockingNoLeaves.a()), false);


                    return 0;
                })
                .then( Commands.m_82129_("colorR", FloatArgumentType.floatArg(0, 1))
                    .then( Commands.m_82129_("colorG", FloatArgumentType.floatArg(0, 1))
                        .then( Commands.m_82129_("colorB", FloatArgumentType.floatArg(0, 1))
                            .then( Commands.m_82129_("colorA", FloatArgumentType.floatArg(0, 1))
                                .executes( (ctx) -> {
                                    // Four-value set for motionBlockingNoLeaves. Its argument
                                    // names are independent of those in the motionBlocking branch,
                                    // even though they are spelled the same.
                                    DbgHeightmapView.motionBlockingNoLeaves = DColor.rgba(
                                        FloatArgumentType.getFloat(ctx, "colorR"),
                                        FloatArgumentType.getFloat(ctx, "colorG"),
                                        FloatArgumentType.getFloat(ctx, "colorB"),
                                        FloatArgumentType.getFloat(ctx, "colorA")
                                    );

                                    ctx.getSource().m_288197_(() -> Component.m_237110_("dlib.command.dbgHeightmapRender.colorSet", 
                                        "motionBlockingNoLeaves", 
                                        DbgHeightmapView.motionBlockingNoLeaves.r() + " " + DbgHeightmapView.motionBlockingNoLeaves.g() + " " + DbgHeightmapView.motionBlockingNoLeaves.b() + " " + DbgHeightmapView.motionBlockingNoLeaves.a()), false);

                                    return 1;
                                })

                            )
                            .executes( (ctx) -> {
                                // Three-value set for motionBlockingNoLeaves through DColor.rgb.
                                DbgHeightmapView.motionBlockingNoLeaves = DColor.rgb(
                                    FloatArgumentType.getFloat(ctx, "colorR"),
                                    FloatArgumentType.getFloat(ctx, "colorG"),
                                    FloatArgumentType.getFloat(ctx, "colorB")
                                );

                                ctx.getSource().m_288197_(() -> Component.m_237110_("dlib.command.dbgHeightmapRender.colorSet", 
                                    "motionBlockingNoLeaves", 
                                    DbgHeightmapView.motionBlockingNoLeaves.r() + " " + DbgHeightmapView.motionBlockingNoLeaves.g() + " " + DbgHeightmapView.motionBlockingNoLeaves.b() + " " + DbgHeightmapView.motionBlockingNoLeaves.a()), false);


                                // Returns 1, like every colour setter here.
                                return 1;
                            })
                        )
                    )
                )
            )
            .then( Commands.m_82127_("maxDistanceFromPlayer")
                .executes( (ctx) -> {
                    // Unlike the colours, the float itself is the distanceGet key's only argument,
                    // with no formatting applied here.
                    ctx.getSource().m_288197_(() -> Component.m_237110_("dlib.command.dbgHeightmapRender.distanceGet", 
                    DbgHeightmapView.maxDistanceFromPlayer), false);
                    // The distance read returns 0.
                    return 0;
                })
                .then( Commands.m_82129_("distance", FloatArgumentType.floatArg())
                    .executes( (ctx) -> {
                        // floatArg() has no bounds here, so zero and negative distances are stored
                        // as given. For example, "64" stores 64.0f.
                        DbgHeightmapView.maxDistanceFromPlayer = FloatArgumentType.getFloat(ctx, "distance");

                        // Built after the write, so the distanceSet reply echoes the value just
                        // stored.
                        ctx.getSource().m_288197_(() -> Component.m_237110_("dlib.command.dbgHeightmapRender.distanceSet", 
                        DbgHeightmapView.maxDistanceFromPlayer), false);
                        // Unlike the colour and enabled setters, which return 1, this setter
                        // returns 0.
                        return 0;
                    })
                )
            )
        )
      )
    )
    );

}

}
