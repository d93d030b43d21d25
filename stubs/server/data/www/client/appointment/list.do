<!DOCTYPE html>
<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width"><title>预约列表</title></head>
<body><a href="javascript:NativeAction.nativeGo('1')">返回</a><h3>预约列表</h3><p>全部预约。</p></body></html>
