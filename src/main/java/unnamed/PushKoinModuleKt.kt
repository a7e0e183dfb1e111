/*
 * Wires the SDK's screens to their dependencies through Koin: each view model pulls repositories,
 * services and use cases by type with get(), which must be defined in modules loaded alongside
 * this one or creation fails. The use cases are singletons, so one instance is shared by every
 * view model that asks for it. Each ExoPlayer request builds a fresh player through createPlayer
 * and createRenderersFactory.
 */
package unnamed

import android.content.Context
import com.selvario.pushsdk.appcomponents.CarouselViewModel
import com.selvario.pushsdk.appcomponents.InAppMessageViewModel
import com.selvario.pushsdk.appcomponents.PollViewModel
import com.selvario.pushsdk.appcomponents.PushSDKActivityViewModel
import com.selvario.pushsdk.appcomponents.PushSDKViewModel
import com.selvario.pushsdk.appcomponents.VideoViewModel
import com.selvario.pushsdk.usecases.GetCarouselContentsUseCase
import com.selvario.pushsdk.usecases.GetNotificationContentsUseCase
import com.selvario.pushsdk.usecases.GetVideoContentUseCase
import com.selvario.pushsdk.usecases.NotificationDownloadEventUseCase
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/** Koin definitions for the SDK's view models, use cases and player. */
val pushModule: Module =
    module {

        // androidApplication() only resolves when Koin was started with an Application context,
        // otherwise creating this view model throws.
        viewModel<PushSDKViewModel> {
            PushSDKViewModel(
                application = androidApplication(),
                gson = get(),
                pushRepository = get(),
                eventRepository = get(),
                pushDataStore = get(),
                permissionManager = get(),
                pushAnalyticsEventBus = get(),
                activityManager = get()
            )
        }

        viewModel<PushSDKActivityViewModel> {
            PushSDKActivityViewModel(
                eventRepository = get(),
                notificationContentsUseCase = get(),
                browserService = get(),
                pushAnalyticsEventBus = get(),
                connectivityStatus = get()
            )
        }

        viewModel<CarouselViewModel> {
            CarouselViewModel(
                getCarouselContentsUseCase = get(),
                notificationDownloadEventUseCase = get(),
                pushRepository = get()
            )
        }

        viewModel<VideoViewModel> {
            VideoViewModel(
                getVideoContentUseCase = get(),
                notificationDownloadEventUseCase = get(),
                pushRepository = get()
            )
        }

        viewModel<PollViewModel> {
            PollViewModel(
                notificationDownloadEventUseCase = get(),
                pushRepository = get()
            )
        }

        viewModel<InAppMessageViewModel> {
            InAppMessageViewModel(
                pushRepository = get(),
                eventRepository = get(),
                browserService = get(),
                fileUtilsService = get()
            )
        }

        // Each use case gets its one dependency by type. For example, the
        // NotificationDownloadEventUseCase instance is shared by the carousel, video and poll view
        // models.
        single<GetCarouselContentsUseCase> { GetCarouselContentsUseCase(get()) }
        single<GetVideoContentUseCase> { GetVideoContentUseCase(get()) }
        single<NotificationDownloadEventUseCase> { NotificationDownloadEventUseCase(get()) }
        // The two arguments are resolved by type independently, so their order must match the
        // constructor's parameter types.
        single<GetNotificationContentsUseCase> { GetNotificationContentsUseCase(get(), get()) }

        // As a factory, each injection gets its own player, so whoever receives it owns it and
        // must release it.
        factory<ExoPlayer> {
            createPlayer(androidContext())
        }

    }

/**
 * This is public, so code outside Koin can build a player configured the same way.
 */
fun createPlayer(context: Context): ExoPlayer =
    ExoPlayer.Builder(
        context,
        createRenderersFactory(context)
    ).build()

/**
 * Decoder fallback lets playback try another decoder when the preferred one fails to initialise.
 */
private fun createRenderersFactory(context: Context): DefaultRenderersFactory =
    DefaultRenderersFactory(context).setExtensionRendererMode(2).setEnableDecoderFallback(true)
